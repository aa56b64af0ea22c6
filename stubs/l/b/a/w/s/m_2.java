package l.b.a.w.s;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/** Stands in for the renamed libGDX TextureAtlas: a wrapper around a real TextureAtlas. */
public class m_2 {
    public final TextureAtlas $real;

    public m_2(TextureAtlas real) { $real = real; }

    public n_2 j(String name) {
        TextureAtlas.AtlasRegion r = $real.findRegion(name);
        return r == null ? null : new n_2(r);
    }
}
