package l.b.a.y;

import com.badlogic.gdx.math.Interpolation;

/** Stands in for the renamed libGDX Interpolation: holds swingIn as N and swingOut as O. */
public class e {
    public static final Interpolation N = Interpolation.swingIn;
    public static final c0 O = new c0(2f);

    public static class c0 extends Interpolation.SwingOut {
        public c0(float scale) { super(scale); }
    }
}
