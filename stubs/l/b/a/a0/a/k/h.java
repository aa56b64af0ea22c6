// Stands in for libGDX scene2d.ui Label (renamed): draws through a real Label kept at its size.
package l.b.a.a0.a.k;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class h extends l.b.a.a0.a.b {
    public final Label $label;

    public h(CharSequence text, Label.LabelStyle style) {
        $label = new Label(text, style);
        // Hits land on this actor and not on the held Label, which libGDX leaves touchable.
        $label.setTouchable(Touchable.disabled);
        $hold($label);
    }

    public CharSequence J0() { return $label.getText(); }
    public void L0(int align) { $label.setAlignment(align); }
    public void Q0(CharSequence text) { $label.setText(text); }
    public void R0(boolean wrap) { $label.setWrap(wrap); }

    /** Stands in for Label.LabelStyle. */
    public static class a extends Label.LabelStyle {
        public a(BitmapFont font, Color color) {
            super(font, color);
        }
    }
}
