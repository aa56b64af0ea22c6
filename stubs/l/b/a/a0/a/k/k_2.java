// Stands in for libGDX scene2d.ui ScrollPane (renamed): scrolls through a real ScrollPane kept at its size.
package l.b.a.a0.a.k;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

public class k_2 extends LayoutGroup {
    public k_2(Actor widget) {
        super(new ScrollPane(widget));
    }

    public void x1(boolean x, boolean y) { ((ScrollPane) $w).setScrollingDisabled(x, y); }
}
