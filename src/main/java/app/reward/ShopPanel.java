/*
 * Runs the lucky wheel. Prize labels are laid out in a ring, and each spin uses up one stored
 * spin, picks a random prize index and saves both to prefs. The wheel then rotates so that prize
 * stops under the pointer, and the prize is paid when the rotation ends. startSpin is the entry
 * point: it shows the panel and either spins at once or, with no spins left, shows GameScreen's
 * adRewardPopup. The spinning flag blocks a second spin and blocks close until the prize is paid.
 */
package app.reward;

import app.assets.AssetLoader;
import app.data.GameData;
import app.input.SingleTouchFilter;
import app.play.GameScreen;
import app.play.SoundPlayer;
import app.quest.GameConstants;
import app.transition.Transitions;
import app.util.Initializer;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import l.b.a.a0.a.k.h;

/**
 * Lucky wheel: each spin lands on one of the wheelRewards and pays it. With no spin left it offers
 * one more for an ad (AdRewardPopup).
 */
public class ShopPanel extends l.b.a.a0.a.e {
    public l.b.a.a0.a.k.e frame;
    public l.b.a.a0.a.e wheel = new l.b.a.a0.a.e();
    public h spinLabel;
    public boolean spinning;

    public ShopPanel() {
        BitmapFont font = AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt");
        frame = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgBox"));
        frame.s0(900, 900);
        frame.o0(0, 0, 1);

        // Prize i sits at 36 * i degrees from the top, so turning the wheel by -36 * i brings it
        // under the pointer.
        int n = GameConstants.wheelRewards.length;
        for (int i = 0; i < n; i++) {
            // Prize 0 sits at 90 degrees, straight above the centre, and each next prize is 360 /
            // n degrees further counter-clockwise; with n = 10, prize 3 is at 198 degrees.
            double angle = Math.toRadians(90 + 360.0 * i / n);
            h prize = Transitions.createLabel(Initializer.formatNumber(GameConstants.wheelRewards[i]), font);
            Transitions.setFontScale(prize, 1.3f);
            // Every label is centred on a circle of radius 300 around the wheel group's origin.
            prize.o0((float) Math.cos(angle) * 300, (float) Math.sin(angle) * 300, 1);
            wheel.F0(prize);
        }

        l.b.a.a0.a.k.e pointer = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgArrow"));
        // The pointer sits at (0, 400), just beyond the ring's top prize at radius 300.
        pointer.o0(0, 400, 1);

        spinLabel = Transitions.createLabel("", font);
        Transitions.setFontScale(spinLabel, 1.5f);
        spinLabel.o0(0, 0, 1);

        l.b.a.a0.a.k.a closeButton = Transitions.createButton(AssetLoader.getRegion("btnExit"));
        closeButton.o0(frame.L(16) - 20, frame.N(2) - 20, 1);

        F0(frame);
        F0(wheel);
        F0(pointer);
        F0(spinLabel);
        F0(closeButton);

        closeButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                // Here close runs before GameScreen.markReady, and close returns early during a
                // spin, so the click sound still plays then.
                close();
                GameScreen.markReady();
            }
        });
    }

    public void startSpin() {
        // The panel is shown in both branches, so with no spins left the ad popup opens on top of
        // the wheel.
        Transitions.showPopup(this);
        if (GameData.instance.prefs.l(GameConstants.spinCountKey) > 0) grantSpinReward();
        else Transitions.showPopup(GameScreen.instance.adRewardPopup);
    }

    /**
     * Spins the wheel if a spin is left.
     */
    public void grantSpinReward() {
        l.b.a.p_2 prefs = GameData.instance.prefs;
        int spins = prefs.l(GameConstants.spinCountKey);
        // The label is refreshed before the guard, so even a refused call shows the current count.
        spinLabel.Q0("Lượt quay: " + spins);
        if (spinning || spins <= 0) return;
        // MathUtils.random(int) includes its bound, so index spans 0 to length - 1.
        final int index = com.badlogic.gdx.math.MathUtils.random(GameConstants.wheelRewards.length - 1);
        // The spin is spent and the result index stored and flushed before the animation starts;
        // the prize itself is paid only by the run action at the end.
        prefs.h(GameConstants.spinCountKey, spins - 1);
        prefs.h(GameConstants.spinResultKey, index);
        prefs.flush();
        spinLabel.Q0("Lượt quay: " + (spins - 1));

        spinning = true;
        wheel.p0(wheel.getRotation() % 360);
        // The target is five full clockwise turns plus 360 * index / n more, which brings the
        // prize back to 90 degrees under the pointer: with n = 10 and index 3 the target is -1908,
        // and 198 - 108 = 90.
        wheel.k(Actions.sequence(Actions.rotateTo(-1800 - 360f * index / GameConstants.wheelRewards.length, 3),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // spinning is cleared first, so close works again by the time the prize at
                        // the saved index reaches addHighScore.
                        spinning = false;
                        GameScreen.instance.addHighScore(GameConstants.wheelRewards[index]);
                    }
                })));
    }

    public void close() {
        // The prize is paid when the wheel stops, so it stays open until then.
        if (spinning) return;
        // hideOverlay refreshes while this panel is still attached; the end action of hidePopup
        // refreshes again after the panel is removed.
        SceneManager.hideOverlay();
        Transitions.hidePopup(this);
    }
}
