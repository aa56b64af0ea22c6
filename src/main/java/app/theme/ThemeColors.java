package app.theme;

import com.badlogic.gdx.graphics.Color;

import l.b.a.w.b;

/** Button text colours: 0 enabled, 2 disabled. */
public class ThemeColors {
    public static ThemeColors instance;

    public b[] colors = {new b(Color.WHITE), new b(Color.LIGHT_GRAY), new b(Color.GRAY)};

    public ThemeColors() {
        instance = this;
    }
}
