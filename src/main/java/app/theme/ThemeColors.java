/*
 * Holds three fresh Color copies in colors, published through the static instance set by the
 * constructor.
 */
package app.theme;

import com.badlogic.gdx.graphics.Color;

/** Button text colours: 0 enabled, 2 disabled. */
public class ThemeColors {
    public static ThemeColors instance;

    public Color[] colors = {new Color(Color.WHITE), new Color(Color.LIGHT_GRAY), new Color(Color.GRAY)};

    public ThemeColors() {
        instance = this;
    }
}
