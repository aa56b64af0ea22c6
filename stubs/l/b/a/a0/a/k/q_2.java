// Stands in for libGDX scene2d.ui TextButton (renamed): a region button with a renamed Label on it.
package l.b.a.a0.a.k;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class q_2 extends a {
    private final h $text;

    public q_2(String text, float fontScale, Color color, TextureRegion background, BitmapFont font) {
        super(background);
        $text = new h(text, new Label.LabelStyle(font, color));
        $text.$label.setFontScale(fontScale);
        $text.s0($text.$label.getPrefWidth(), $text.$label.getPrefHeight());
        // Added without TextButton's expand and fill, so the text keeps its preferred size.
        $t.add($text);
    }

    public h I1() { return $text; }
}
