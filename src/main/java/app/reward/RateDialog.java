/*
 * Builds the rating prompt with a box, title, message, close button, skip button and rate button,
 * in the same layout as the other reward dialogs. buildDialog creates and positions the widgets
 * and attaches the handlers. Every handler returns early unless GameScreen.ready is true, then
 * plays the click sound and calls GameScreen.markReady. The close and rate buttons leave through
 * closeDialog, while skip hides the popup and notifies SceneManager itself.
 */
package app.reward;

import app.assets.AssetLoader;
import app.game.GameConfig;
import app.input.SingleTouchFilter;
import app.play.GameScreen;
import app.play.SoundPlayer;
import app.transition.Transitions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Timer;
import l.b.a.a0.a.k.a;

public class RateDialog extends l.b.a.a0.a.e {
    public a exitButton;

    public RateDialog() {
        buildDialog();
        Transitions.setupGroup(this);
    }

    /**
     * Declared final because the constructor calls it; a subclass override would otherwise run
     * before that subclass's own fields were initialised.
     */
    public final void buildDialog() {
        l.b.a.a0.a.b box = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgBox"));
        box.o0(0, 0, 1);

        exitButton = Transitions.createButton(AssetLoader.getRegion("btnExit"));
        exitButton.q0(1.25f);
        Transitions.setCenter(exitButton, box.K() + box.J() - 20, box.M() + box.z() - 20);

        l.b.a.a0.a.k.h titleLabel = Transitions.createLabel("ĐÁNH GIÁ", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setFontScale(titleLabel, 2f);
        titleLabel.o0(0, box.N(2) - 60, 1);

        l.b.a.a0.a.k.h messageLabel = Transitions.createLabel("Nếu bạn thích game của chúng tôi hãy để lại đánh giá trên Google Play!!!", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setFontScale(messageLabel, 2f);
        messageLabel.w0(box.J() - 30);
        messageLabel.R0(true);
        messageLabel.L0(2);
        messageLabel.o0(0, box.N(2) - 150, 2);

        l.b.a.a0.a.b skipButton = Transitions.createTextButton("BỎ QUA", 1f, Color.WHITE, AssetLoader.getRegion("btnYellow"), AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        skipButton.q0(1.75f);
        // Skip and rate mirror each other at x = -260 and x = 260 on y = -160.
        Transitions.setCenter(skipButton, -260, -160);

        l.b.a.a0.a.b rateButton = Transitions.createTextButton("5 SAO", 1f, Color.WHITE, AssetLoader.getRegion("btnGreen"), AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        rateButton.q0(1.75f);
        Transitions.setCenter(rateButton, 260, -160);

        F0(box);
        F0(exitButton);
        F0(titleLabel);
        F0(messageLabel);
        F0(skipButton);
        F0(rateButton);

        skipButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                GameScreen.markReady();
                // Skipping also calls Timer.instance().clear(), which the other two buttons do not.
                Timer.instance().clear();
                // Here the hide call comes before SceneManager.onPopupClosed, the opposite order
                // to closeDialog.
                Transitions.hidePopup(RateDialog.this);
                SceneManager.onPopupClosed();
            }
        });

        exitButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                GameScreen.markReady();
                // This path does not clear the Timer, so any scheduled tasks stay scheduled after
                // the dialog closes.
                closeDialog();
            }
        });

        rateButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                GameScreen.markReady();
                // The store page opens through GameConfig.soundPlayer, after the click sound above.
                GameConfig.soundPlayer.rateApp();
                // If rateApp throws, closeDialog is skipped and the dialog stays open.
                closeDialog();
            }
        });
    }

    public void closeDialog() {
        // Same two calls, in the same order, as closeDialog in ExitDialog and WinDialog.
        SceneManager.onPopupClosed();
        Transitions.hidePopup(this);
    }
}
