package l.b.a.y;

/** Stands in for the renamed libGDX Vector2: a plain pair with x as d and y as e. */
public class l_2 {
    public float d;
    public float e;

    public l_2() { }

    public l_2(float x, float y) { d = x; e = y; }

    public l_2 b(float x, float y) { d = x; e = y; return this; }
}
