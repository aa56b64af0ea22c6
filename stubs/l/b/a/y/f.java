package l.b.a.y;

import com.badlogic.gdx.math.MathUtils;

/** Stands in for the renamed libGDX MathUtils. */
public class f {
    public static long n(long start, long end) { return MathUtils.random(start, end); }
}
