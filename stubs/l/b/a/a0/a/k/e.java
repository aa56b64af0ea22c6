// Stands in for libGDX scene2d.ui Image (renamed): draws through a real Image kept at its size.
package l.b.a.a0.a.k;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class e extends l.b.a.a0.a.b {
    public final Image $image;

    public e() {
        this(new Image());
    }

    public e(TextureRegion region) {
        this(new Image(region));
    }

    private e(Image image) {
        $image = image;
        // Hits land on this actor and not on the held Image, which libGDX leaves touchable.
        image.setTouchable(Touchable.disabled);
        $hold(image);
    }

    public void H0(Drawable d) { $image.setDrawable(d); }
}
