/*
 * prepare reads GameScreen.instance and MainMenuScreen.instance directly, so both must already be
 * set before it is called.
 */
package app.menu;

import app.play.GameScreen;
import app.reward.MainMenuScreen;
import app.transition.Transitions;

public class MenuHelper {
    // Leaves the table: the HUD goes and the main menu comes back, refreshed.
    public static void prepare() {
        Transitions.fadeOut(GameScreen.instance.menuPanel);
        MainMenuScreen.instance.onShow();
    }
}
