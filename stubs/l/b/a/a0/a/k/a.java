// Stands in for libGDX scene2d.ui Button (renamed), made from one region; a real Button is its Table.
package l.b.a.a0.a.k;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class a extends p_2 {
    public a(TextureRegion region) {
        super(new Button(new TextureRegionDrawable(region)));
        // The real Button never receives input, so it shows no pressed or checked state.
        $t.setTouchable(Touchable.disabled);
        setTouchable(Touchable.enabled);
    }
}
