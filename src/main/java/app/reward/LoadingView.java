/*
 * The constructor starts the circle's endless rotation at -360 degrees per second and sets
 * progress to 0 before placing both images.
 */
package app.reward;

import app.game.GameConfig;
import app.transition.Transitions;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import l.b.a.a0.a.k.e;

// The loading screen: a turning circle and a bar whose width follows the load progress. It is
// built before the atlas and fonts exist, so it uses the two Preload images only.
public class LoadingView extends l.b.a.a0.a.e {
    public static final float barWidth = 600;
    public e circle;
    public e bar;

    public LoadingView() {
        circle = new e(Transitions.loadTextureRegion("Preload/loading_circle.png"));
        circle.l0(1);
        circle.k(Actions.forever(Actions.rotateBy(-360, 1)));
        bar = new e(Transitions.loadTextureRegion("Preload/loading_center.png"));
        F0(circle);
        F0(bar);
        setProgress(0);
        refresh();
    }

    public void setProgress(int percent) {
        // percent scales barWidth linearly: 50 gives 300 and 100 gives the full 600, and values
        // outside 0..100 are passed through as computed.
        bar.s0(barWidth * percent / 100, 24);
    }

    public void refresh() {
        circle.o0(0, 40, 1);
        // The x value is -300, half of barWidth; the y value is a quarter of GameConfig.height
        // below zero, so -270 at 1080.
        bar.n0(-barWidth / 2, -GameConfig.height / 4f);
    }
}
