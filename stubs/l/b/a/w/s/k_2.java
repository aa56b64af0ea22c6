package l.b.a.w.s;

import com.badlogic.gdx.graphics.g2d.Sprite;

/** Stands in for the renamed libGDX Sprite. */
public class k_2 extends Sprite {
    public k_2(n_2 region) { super(region); }
}
