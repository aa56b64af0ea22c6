/*
 * Shows a congratulation popup for a received gift, with one confirm button and the corner close
 * button. Both buttons run identical handlers. Nothing happens unless GameScreen.ready is true.
 * Otherwise the click sound plays, GameScreen.markReady is called, and closeDialog calls
 * SceneManager.onPopupClosed before passing the dialog to Transitions.hidePopup.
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

public class WinDialog extends l.b.a.a0.a.e {
    public a exitButton;

    public WinDialog() {
        buildDialog();
        Transitions.setupGroup(this);
    }

    public final void buildDialog() {
        l.b.a.a0.a.b box = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgBox"));
        box.o0(0, 0, 1);

        exitButton = Transitions.createButton(AssetLoader.getRegion("btnExit"));
        exitButton.q0(1.25f);
        Transitions.setCenter(exitButton, box.K() + box.J() - 20, box.M() + box.z() - 20);

        l.b.a.a0.a.k.h titleLabel = Transitions.createLabel("CHÚC MỪNG", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setFontScale(titleLabel, 2f);
        titleLabel.o0(0, box.N(2) - 60, 1);

        // The message carries an explicit line break between its two sentences.
        l.b.a.a0.a.k.h messageLabel = Transitions.createLabel("Bạn vừa nhận được quà!!!\nVào game để chơi ngay", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setFontScale(messageLabel, 2f);
        messageLabel.w0(box.J() - 30);
        messageLabel.R0(true);
        messageLabel.L0(2);
        messageLabel.o0(0, box.N(2) - 150, 2);

        l.b.a.a0.a.b confirmButton = Transitions.createTextButton("NHẬN NGAY", 1f, Color.WHITE, AssetLoader.getRegion("btnYellow"), AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        // As the only action button, it is centred at x = 0 and lower, at y = -180, and gets 2f
        // where the two-button dialogs pass 1.75f.
        confirmButton.q0(2f);
        Transitions.setCenter(confirmButton, 0, -180);

        F0(box);
        F0(exitButton);
        F0(titleLabel);
        F0(messageLabel);
        F0(confirmButton);

        confirmButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                GameScreen.markReady();
                closeDialog();
            }
        });

        // Repeats the confirm handler exactly, so both buttons dismiss the dialog the same way.
        exitButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                GameScreen.markReady();
                closeDialog();
            }
        });
    }

    /**
     * No game state changes here; closing is the only effect of either button.
     */
    public void closeDialog() {
        SceneManager.onPopupClosed();
        Transitions.hidePopup(this);
    }
}
