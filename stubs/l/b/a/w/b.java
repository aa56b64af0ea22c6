package l.b.a.w;

import com.badlogic.gdx.graphics.Color;

/** Stands in for the renamed libGDX Color: the real Color with its constants under short names. */
public class b extends Color {
    public static final b a = new b(Color.WHITE);
    public static final b e = new b(Color.BLACK);
    public static final b o = new b(Color.GREEN);
    public static final b t = new b(Color.YELLOW);

    public b(Color c) { super(c); }
}
