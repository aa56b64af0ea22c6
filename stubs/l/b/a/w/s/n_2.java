package l.b.a.w.s;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Stands in for the renamed libGDX TextureRegion. */
public class n_2 extends TextureRegion {
    public n_2(l.b.a.w.m_2 texture) { super(texture.$real); }

    public n_2(TextureRegion region) { super(region); }

    public int c() { return getRegionWidth(); }
    public int b() { return getRegionHeight(); }
    public l.b.a.w.m_2 f() { return new l.b.a.w.m_2(getTexture()); }
}
