/*
 * Keeps one shared overlay image just below the topmost panel open on GameScreen, and hides it
 * when no panel is open. refreshScreens does all the work, and the four static hooks only call it.
 */
package app.reward;

import app.assets.AssetLoader;
import app.game.GameConfig;
import app.play.GameScreen;
import l.b.a.a0.a.b;

// The dim overlay of the panel container: it sits just below the topmost open popup and is hidden
// when none is open.
public class SceneManager extends l.b.a.a0.a.k.e {
    /**
     * Set by the constructor; refreshScreens dereferences it, so a SceneManager must exist before
     * any panel is shown or hidden.
     */
    public static SceneManager instance;

    public SceneManager() {
        super(AssetLoader.getRegion("overlay"));
        instance = this;
        x().a = 0.6f;
        v0(false);
        refresh();
    }

    public void refresh() {
        s0(GameConfig.width, GameConfig.height);
        o0(0, 0, 1);
    }

    public static void refreshScreens() {
        b top = null;
        // Children are walked in order, so top ends as the last one that is neither the overlay
        // nor one of the four excluded screen types.
        for (b child : GameScreen.instance.Q0()) {
            if (child != instance && !(child instanceof MainMenuScreen || child instanceof GameHud
                    || child instanceof WheelScreen || child instanceof MoneyRewardPopup)) {
                top = child;
            }
        }
        instance.v0(top != null);
        if (top != null) {
            int index = top.getZIndex();
            // If the overlay's z index is lower than top's, the target is index - 1 (overlay 2,
            // top 5 gives 4); otherwise it is index itself (overlay 6, top 3 gives 3).
            instance.A0(instance.getZIndex() < index ? index - 1 : index);
        }
    }

    public static void showOverlay() {
        refreshScreens();
    }

    public static void hideOverlay() {
        refreshScreens();
    }

    public static void onPopupOpened() {
        refreshScreens();
    }

    public static void onPopupClosed() {
        refreshScreens();
    }
}
