// Stands in for libGDX scene2d.ui TextField (renamed) with its style and onscreen keyboard: a real TextField kept at its size.
package l.b.a.a0.a.k;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class r_2 extends l.b.a.a0.a.b {
    public final TextField $field;

    public r_2(String text, TextField.TextFieldStyle style) {
        $field = new TextField(text, style);
        $hold($field);
    }

    public void g1(int align) { $field.setAlignment(align); }
    public void h1(d keyboard) { $field.setOnscreenKeyboard(keyboard::a); }
    public void k1(String text) { $field.setText(text); }
    public String V0() { return $field.getText(); }

    /** Stands in for TextField.OnscreenKeyboard. */
    public interface d {
        void a(boolean visible);
    }

    /** Stands in for TextField.TextFieldStyle. */
    public static class h extends TextField.TextFieldStyle {
        public h(BitmapFont font, Color color, Drawable cursor, Drawable selection, Drawable background) {
            super(font, color, cursor, selection, background);
        }
    }
}
