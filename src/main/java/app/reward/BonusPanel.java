/*
 * A fixed help popup built entirely in the constructor: a box, a close button, a title and a
 * wrapped paragraph of rules in the Saira font. The close button acts only while GameScreen.ready
 * is true. It plays the click sound, calls GameScreen.markReady and then close, which runs
 * SceneManager.hideOverlay before Transitions.hidePopup on this panel.
 */
package app.reward;

import app.assets.AssetLoader;
import app.input.SingleTouchFilter;
import app.play.GameScreen;
import app.play.SoundPlayer;
import app.transition.Transitions;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import l.b.a.a0.a.k.a;
import l.b.a.a0.a.k.h;

// The guide: how a game is played.
public class BonusPanel extends l.b.a.a0.a.e {
    public a closeButton;

    public BonusPanel() {
        l.b.a.a0.a.b box = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgBox"));
        box.s0(1470, 930);
        box.o0(0, 0, 1);
        closeButton = Transitions.createButton(AssetLoader.getRegion("btnExit"));
        closeButton.q0(1.25f);
        Transitions.setCenter(closeButton, box.K() + box.J() - 20, box.M() + box.z() - 20);
        h title = Transitions.createLabel("HƯỚNG DẪN", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setFontScale(title, 2f);
        Transitions.setCenter(title, 0, 380);
        h text = Transitions.createLabel("Mỗi người chơi nhận 6 lá bài. Người đi đầu đánh một lá; người sau đánh lá"
                + " cùng chất lớn hơn hoặc thiếp một lá úp xuống. Ai đánh lá lớn nhất thì đi đầu vòng sau."
                + " Thiếp cả 4 vòng đầu mà không thắng vòng nào là văng tụng. Ở vòng cuối, người còn lại"
                + " có lá cùng chất lớn nhất thắng ván và nhận tiền cược của mọi người.",
                AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setFontScale(text, 1.6f);
        text.w0(box.J() - 160);
        text.R0(true);
        text.L0(2);
        text.o0(0, 300, 2);
        F0(box);
        F0(closeButton);
        F0(title);
        F0(text);
        closeButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Taps that arrive while GameScreen.ready is false are dropped without playing a
                // sound.
                if (!GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                GameScreen.markReady();
                close();
            }
        });
    }

    public void close() {
        // The overlay is hidden before the popup, the same order ChestPanel and HintPanel use in
        // their close methods.
        SceneManager.hideOverlay();
        Transitions.hidePopup(this);
    }
}
