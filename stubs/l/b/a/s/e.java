package l.b.a.s;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/** Stands in for the renamed libGDX AssetManager: maps the renamed asset types to real ones and wraps the results. */
public class e extends AssetManager {
    private static Class<?> $real(Class<?> type) {
        return type == l.b.a.t.b.class ? Sound.class : type == l.b.a.w.m_2.class ? Texture.class
                : type == l.b.a.w.s.b.class ? BitmapFont.class : type == l.b.a.w.s.m_2.class ? TextureAtlas.class : type;
    }

    public void W(String path, Class<?> type) { load(path, $real(type)); }

    public <T> T v(String path, Class<T> type) {
        Object o = get(path, $real(type));
        if (type == l.b.a.t.b.class) o = new l.b.a.t.b((Sound) o);
        else if (type == l.b.a.w.m_2.class) o = new l.b.a.w.m_2((Texture) o);
        else if (type == l.b.a.w.s.b.class) o = new l.b.a.w.s.b((BitmapFont) o);
        else if (type == l.b.a.w.s.m_2.class) o = new l.b.a.w.s.m_2((TextureAtlas) o);
        return type.cast(o);
    }

    public boolean e0() { return update(); }

    public float P() { return getProgress(); }
}
