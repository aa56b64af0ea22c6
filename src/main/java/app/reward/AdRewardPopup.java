/*
 * Builds a modal prompt that offers a rewarded video in exchange for one more spin, and wires its
 * three buttons. The constructor builds everything through initUi. The close and decline buttons
 * only dismiss the popup. The video button dismisses it first and then asks GameConfig.platform
 * for a rewarded ad. The ad result comes back through an AdCallback that writes to GameData's
 * preferences on success and then notifies the shop panel on GameScreen. Every handler returns at
 * once while GameScreen.ready is false, and otherwise calls GameScreen.markReady.
 */
package app.reward;

import app.game.GameConfig;
import app.callback.AdCallback;
import app.assets.AssetLoader;
import app.data.GameData;
import app.input.SingleTouchFilter;
import app.play.GameScreen;
import app.play.SoundPlayer;
import app.quest.GameConstants;
import app.transition.Transitions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import l.b.a.a0.a.k.a;

/**
 * closeButton is the only control kept as a field; the other controls are locals reached only
 * through their listeners.
 */
public class AdRewardPopup extends l.b.a.a0.a.e {
    public a closeButton;

    public AdRewardPopup() {
        initUi();
    }

    public void initUi() {
        l.b.a.a0.a.b overlay = new l.b.a.a0.a.k.e(AssetLoader.getRegion("overlay"));
        overlay.s0(GameConfig.width, GameConfig.height);
        overlay.o0(0.0f, 0.0f, 1);
        overlay.x().a = 0.8f;
        F0(overlay);
        l.b.a.a0.a.b imgBox = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgBox"));
        imgBox.o0(0.0f, 0.0f, 1);
        this.closeButton = Transitions.createButton(AssetLoader.getRegion("btnExit"));
        this.closeButton.q0(1.25f);
        // The close button's position is computed from imgBox after imgBox.o0 has run, so
        // reordering those two calls would change where the button lands.
        Transitions.setPosition(this.closeButton, (imgBox.K() + imgBox.J()) - 20.0f, (imgBox.M() + imgBox.z()) - 20.0f);
        l.b.a.a0.a.k.h titleLabel = Transitions.createLabel("QUẢNG CÁO", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setLabelScale(titleLabel, 3.0f);
        titleLabel.o0(0.0f, imgBox.N(2) - 60.0f, 1);
        l.b.a.a0.a.k.h messageLabel = Transitions.createLabel("Bạn có muốn xem quảng cáo để nhận thêm 1 lượt quay không?", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setLabelScale(messageLabel, 2.0f);
        messageLabel.w0(imgBox.J() - 60.0f);
        messageLabel.R0(true);
        messageLabel.L0(2);
        messageLabel.o0(0.0f, imgBox.N(2) - 150.0f, 2);
        Color color = Color.WHITE;
        l.b.a.a0.a.k.q_2 videoButton = Transitions.createTextButton("XEM", 1.0f, color, AssetLoader.getRegion("btnGreen_Video"), AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        videoButton.q0(1.75f);
        // The two answer buttons are mirrored about x = 0 on one row: decline at -260, video at
        // 260, both at y = -160.
        Transitions.setPosition(videoButton, 260.0f, -160.0f);
        videoButton.I1().v0(false);
        l.b.a.a0.a.k.h xCost = Transitions.createLabel("XEM", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setLabelScale(xCost, 1.75f);
        xCost.L0(1);
        // xCost repeats the video caption and sits 30 units to the right of the video button's x
        // on the same y.
        Transitions.setPosition(xCost, 290.0f, -160.0f);
        l.b.a.a0.a.b declineButton = Transitions.createTextButton("KHÔNG", 1.0f, color, AssetLoader.getRegion("btnYellow"), AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        declineButton.q0(1.75f);
        Transitions.setPosition(declineButton, -260.0f, -160.0f);
        F0(imgBox);
        F0(this.closeButton);
        F0(titleLabel);
        F0(messageLabel);
        F0(videoButton);
        F0(declineButton);
        F0(xCost);
        // Close and decline have identical handlers: both honour the GameScreen.ready gate, play
        // the click sound, call markReady and dismiss without any reward.
        this.closeButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) {
                    return;
                }
                SoundPlayer.instance.playButtonClick();
                GameScreen.markReady();
                AdRewardPopup.this.close();
            }
        });
        declineButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) {
                    return;
                }
                SoundPlayer.instance.playButtonClick();
                GameScreen.markReady();
                AdRewardPopup.this.close();
            }
        });
        videoButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) {
                    return;
                }
                GameScreen.markReady();
                SoundPlayer.instance.playButtonClick();
                // close runs before showRewardedAd is called, so dismissal is requested before the
                // ad is asked for and before the callback can fire.
                AdRewardPopup.this.close();
                GameConfig.platform.showRewardedAd(new AdCallback() {
                    @Override
                    public void onResult(boolean success) {
                        // A fully watched ad grants one extra spin
                        if (success) {
                            l.b.a.p_2 prefs = GameData.instance.prefs;
                            prefs.h(GameConstants.spinCountKey, 1);
                            prefs.flush();
                        }
                        // grantSpinReward is called on both outcomes; only the preference update
                        // depends on success.
                        GameScreen.instance.shopPanel.grantSpinReward();
                    }
                });
            }
        });
    }

    /**
     * All three buttons end up here, and the dismissal itself is handed to
     * Transitions.dismissPopup.
     */
    public void close() {
        Transitions.dismissPopup(this);
    }
}
