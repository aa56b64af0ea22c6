/*
 * Builds a modal prompt asking whether to resume the previous round, warning that a new round
 * costs ten times the bet. The constructor calls buildDialog, which creates the box, title,
 * wrapped message and three buttons from AssetLoader regions and the Saira font, then attaches
 * their click handlers, before the group goes to Transitions.setupGroup. Every handler is gated on
 * GameScreen.ready, plays the click sound and calls GameScreen.markReady, then routes to
 * GameScreen.instance: the close button through closeDialog to openGameOver, the new-round button
 * to restartGame and the continue button to showHome.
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

public class ContinueDialog extends l.b.a.a0.a.e {
    /**
     * Public field, unlike the other widgets, which stay local to buildDialog, so it stays
     * reachable after construction.
     */
    public a exitButton;

    public ContinueDialog() {
        buildDialog();
        Transitions.setupGroup(this);
    }

    public void buildDialog() {
        l.b.a.a0.a.b box = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgBox"));
        box.o0(0, 0, 1);

        exitButton = Transitions.createButton(AssetLoader.getRegion("btnExit"));
        exitButton.q0(1.25f);
        Transitions.setCenter(exitButton, box.K() + box.J() - 20, box.M() + box.z() - 20);

        l.b.a.a0.a.k.h titleLabel = Transitions.createLabel("CHƠI TIẾP VÁN TRƯỚC?", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setFontScale(titleLabel, 2f);
        titleLabel.o0(0, box.N(2) - 60, 1);

        l.b.a.a0.a.k.h messageLabel = Transitions.createLabel("Bạn có muốn tiếp tục ván trước không? Nếu chơi ván mới sẽ bị trừ 10 lần tiền cược!", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setFontScale(messageLabel, 2f);
        messageLabel.w0(box.J() - 30);
        messageLabel.R0(true);
        messageLabel.L0(2);
        messageLabel.o0(0, box.N(2) - 150, 2);

        l.b.a.a0.a.b continueButton = Transitions.createTextButton("CHƠI TIẾP", 1f, Color.WHITE, AssetLoader.getRegion("btnYellow"), AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        continueButton.q0(1.75f);
        // The two action buttons sit at x = -260 and x = 260 on the same y = -160, mirrored about
        // the dialog centre and 520 apart.
        Transitions.setCenter(continueButton, -260, -160);

        l.b.a.a0.a.b newGameButton = Transitions.createTextButton("VÁN MỚI", 1f, Color.WHITE, AssetLoader.getRegion("btnGreen"), AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        newGameButton.q0(1.75f);
        Transitions.setCenter(newGameButton, 260, -160);

        F0(box);
        F0(exitButton);
        F0(titleLabel);
        F0(messageLabel);
        F0(continueButton);
        F0(newGameButton);
        exitButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Returns with no effect while GameScreen.ready is false, so such a click neither
                // plays a sound nor calls into GameScreen.
                if (!GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                GameScreen.markReady();
                closeDialog();
            }
        });
        newGameButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                GameScreen.markReady();
                GameScreen.instance.restartGame();
            }
        });
        continueButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                GameScreen.markReady();
                app.play.GameScreen.instance.showHome();
            }
        });
    }

    public void closeDialog() {
        // Unlike closeDialog in the other dialogs, this makes no SceneManager or Transitions call;
        // it only asks GameScreen.instance to open the game-over view.
        app.play.GameScreen.instance.openGameOver();
    }
}
