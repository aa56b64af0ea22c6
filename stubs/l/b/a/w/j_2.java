package l.b.a.w;

/** Stands in for the renamed libGDX OrthographicCamera. */
public class j_2 extends a {
}
