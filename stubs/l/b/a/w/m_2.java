package l.b.a.w;

import com.badlogic.gdx.graphics.Texture;

/** Stands in for the renamed libGDX Texture: a wrapper around a real Texture. */
public class m_2 {
    public final Texture $real;

    public m_2(Texture real) { $real = real; }

    public void C(b min, b mag) {
        $real.setFilter(Texture.TextureFilter.valueOf(min.name()), Texture.TextureFilter.valueOf(mag.name()));
    }

    public enum b { Nearest, Linear, MipMap, MipMapNearestNearest, MipMapLinearNearest, MipMapNearestLinear, MipMapLinearLinear }
}
