/*
 * Builds the quit-confirmation popup: a box, title, message and three buttons, laid out like the
 * other reward dialogs. The close button and the right-hand button both route to closeDialog,
 * which calls SceneManager.onPopupClosed and then passes the dialog to Transitions.hidePopup. The
 * left-hand button calls l.b.a.i_2.a.e() instead. Each handler is gated on GameScreen.ready and
 * calls GameScreen.markReady after the click sound.
 */
package app.reward;

import app.assets.AssetLoader;
import app.input.SingleTouchFilter;
import app.play.GameScreen;
import app.play.SoundPlayer;
import app.transition.Transitions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import l.b.a.a0.a.k.a;

public class ExitDialog extends l.b.a.a0.a.e {
    public a exitButton;

    public ExitDialog() {
        // Unlike the other dialogs in this package, the constructor does not pass itself to
        // Transitions.setupGroup.
        buildDialog();
    }

    public void buildDialog() {
        l.b.a.a0.a.b box = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgBox"));
        box.o0(0, 0, 1);

        exitButton = Transitions.createButton(AssetLoader.getRegion("btnExit"));
        exitButton.q0(1.25f);
        Transitions.setCenter(exitButton, box.K() + box.J() - 20, box.M() + box.z() - 20);

        l.b.a.a0.a.k.h titleLabel = Transitions.createLabel("THOÁT GAME", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setFontScale(titleLabel, 2f);
        titleLabel.o0(0, box.N(2) - 60, 1);

        l.b.a.a0.a.k.h messageLabel = Transitions.createLabel("Bạn có muốn thoát game không?", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setFontScale(messageLabel, 2f);
        messageLabel.w0(box.J() - 30);
        messageLabel.R0(true);
        messageLabel.L0(2);
        messageLabel.o0(0, box.N(2) - 150, 2);

        l.b.a.a0.a.b yesButton = Transitions.createTextButton("THOÁT", 1f, Color.WHITE, AssetLoader.getRegion("btnYellow"), AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        yesButton.q0(1.75f);
        Transitions.setCenter(yesButton, -260, -160);

        l.b.a.a0.a.b noButton = Transitions.createTextButton("CHƠI TIẾP", 1f, Color.WHITE, AssetLoader.getRegion("btnGreen"), AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        noButton.q0(1.75f);
        Transitions.setCenter(noButton, 260, -160);

        F0(box);
        F0(exitButton);
        F0(titleLabel);
        F0(messageLabel);
        F0(yesButton);
        F0(noButton);

        exitButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The ready check comes first, so a click while GameScreen.ready is false is
                // dropped before the sound plays.
                if (!GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                GameScreen.markReady();
                closeDialog();
            }
        });
        // The button labelled to keep playing shares the close button's path, so both leave
        // through closeDialog.
        noButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                GameScreen.markReady();
                closeDialog();
            }
        });
        yesButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                GameScreen.markReady();
                // This is the only handler here that skips closeDialog, so
                // SceneManager.onPopupClosed is not called on this path.
                l.b.a.i_2.a.e();
            }
        });
    }

    public void closeDialog() {
        // SceneManager is notified before the hide call; the skip handler in RateDialog uses the
        // reverse order.
        SceneManager.onPopupClosed();
        Transitions.hidePopup(this);
    }
}
