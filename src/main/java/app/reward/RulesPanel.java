/*
 * Builds the table menu as one group: a box with a title, an exit button and two text buttons. The
 * exit and resume buttons share one listener that only closes the panel. The leave button closes
 * it too, then clears the table and prepares the main menu. Clicks are dropped while
 * GameScreen.ready is false, and close always tells SceneManager before hidePopup starts the
 * fade-out.
 */
package app.reward;

import app.assets.AssetLoader;
import app.input.SingleTouchFilter;
import app.menu.MenuHelper;
import app.play.GameScene;
import app.play.GameScreen;
import app.play.SoundPlayer;
import app.transition.Transitions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import l.b.a.a0.a.k.a;

// The in-game menu: go on playing, or leave the table for the main menu.
public class RulesPanel extends l.b.a.a0.a.e {
    /**
     * Kept as a field, unlike the other buttons, and it gets the same listener instance as the
     * resume button.
     */
    public a closeButton;

    public RulesPanel() {
        l.b.a.a0.a.b box = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgBox"));
        box.o0(0, 0, 1);
        closeButton = Transitions.createButton(AssetLoader.getRegion("btnExit"));
        closeButton.q0(1.25f);
        // The exit button's centre is taken from the box's own measurements less 20 on each axis,
        // so it follows the box art rather than fixed coordinates.
        Transitions.setCenter(closeButton, box.K() + box.J() - 20, box.M() + box.z() - 20);
        l.b.a.a0.a.k.h title = Transitions.createLabel("MENU", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setFontScale(title, 2f);
        title.o0(0, box.N(2) - 60, 1);
        a resumeButton = Transitions.createTextButton("CHƠI TIẾP", 1f, Color.WHITE, AssetLoader.getRegion("btnYellow"), AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        resumeButton.q0(1.75f);
        // Resume and leave are mirrored at x = -260 and x = 260 on one row, 160 below the origin.
        Transitions.setCenter(resumeButton, -260, -160);
        a leaveButton = Transitions.createTextButton("VỀ MENU", 1f, Color.WHITE, AssetLoader.getRegion("btnGreen"), AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        leaveButton.q0(1.75f);
        Transitions.setCenter(leaveButton, 260, -160);
        F0(box);
        F0(closeButton);
        F0(title);
        F0(resumeButton);
        F0(leaveButton);
        // One listener instance serves both exit and resume, so both only play the click and close
        // the menu.
        SingleTouchFilter closeListener = new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // While GameScreen.ready is false nothing happens, not even the click sound.
                if (!GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                GameScreen.markReady();
                close();
            }
        };
        closeButton.m(closeListener);
        resumeButton.m(closeListener);
        leaveButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                GameScreen.markReady();
                close();
                // The panel is closed before the table is cleared and MenuHelper.prepare runs, so
                // its fade-out is already under way.
                GameScene.instance.clearTable();
                MenuHelper.prepare();
            }
        });
    }

    public void close() {
        // This refresh still sees the panel, because hidePopup only removes it at the end of its
        // fade; the refresh queued there sets the overlay again once the panel is gone.
        SceneManager.onPopupClosed();
        Transitions.hidePopup(this);
    }
}
