package l.b.a.w.s;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** Stands in for the renamed libGDX BitmapFont: a wrapper around a real BitmapFont. */
public class b {
    public final BitmapFont $real;

    public b(BitmapFont real) { $real = real; }

    public n_2 v() { return new n_2($real.getRegion()); }
}
