/*
 * A full-screen reward popup with an overlay image, a gift image, a coin particle effect and an
 * amount label, all built once. showReward resets the effect, sets the amount text and schedules
 * the label. It then adds this popup to GameScreen, fades it in and queues fadeOutAndRemove after
 * 2 seconds. fadeOutAndRemove fades the popup over 0.5 seconds and takes it off GameScreen again.
 * The same instance is reused for every reward.
 */
package app.reward;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.actor.BoardActor;
import app.assets.AssetLoader;
import app.game.GameConfig;
import app.play.GameScreen;
import app.play.SoundPlayer;
import app.util.Initializer;
import app.transition.Transitions;

public class MoneyRewardPopup extends l.b.a.a0.a.e {
    public l.b.a.a0.a.k.e overlayImage;
    public l.b.a.a0.a.k.e giftImage;
    public l.b.a.a0.a.k.h amountLabel;
    public BoardActor coinEffect;

    public MoneyRewardPopup() {
        overlayImage = new l.b.a.a0.a.k.e(AssetLoader.getRegion("overlay"));
        overlayImage.x().a = 0.85f;
        // Sized from GameConfig, so it covers the whole configured screen.
        overlayImage.s0(GameConfig.width, GameConfig.height);
        overlayImage.o0(0, 0, 1);

        giftImage = new l.b.a.a0.a.k.e(AssetLoader.getRegion("giftbox"));
        Transitions.setImageScale(giftImage, 2f);
        giftImage.o0(0, 0, 1);

        // Placeholder text; showReward replaces it with "+" and the formatted amount.
        amountLabel = Transitions.createLabel("+10000", AssetLoader.loadTexture("Fonts/goldText.fnt"));
        amountLabel.i0(Color.YELLOW);
        Transitions.setFontScale(amountLabel, 2.5f);

        ParticleEffect particleEffect = new ParticleEffect();
        // ParticleEffect.load takes the effect file and the directory its images are read from,
        // here Particle/coin.p and Particle.
        particleEffect.load(l.b.a.i_2.e.a("Particle/coin.p"),
                l.b.a.i_2.e.a("Particle"));
        coinEffect = new BoardActor(particleEffect);
        Transitions.scaleEffect(particleEffect, 2f);
        F0(overlayImage);
        F0(giftImage);
        F0(coinEffect);
        F0(amountLabel);
    }

    public void fadeOutAndRemove() {
        p();
        // Removal is the second step of the same sequence, so it never runs before the 0.5-second
        // fade ends.
        k(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // The popup is removed from GameScreen, which is where showReward added it.
                app.play.GameScreen.instance.S0(MoneyRewardPopup.this);
            }
        })));
    }

    public void showReward(int amount) {
        // Resetting the effect restarts the coin burst from its beginning on each reward.
        coinEffect.getEffect().reset();
        // For example, an amount of 10000 shows as "+" followed by whatever
        // Initializer.formatNumber returns for 10000.
        amountLabel.Q0("+"+ Initializer.formatNumber(amount));
        amountLabel.p();
        amountLabel.o0(0, -150, 1);
        // Set false now and back to true by the Runnable after the first 0.5 step.
        amountLabel.v0(false);

        // The label's sequence waits 0.5 seconds, runs the Runnable, then moves by 200 over 1
        // second with swingOut, so it ends 200 units above -150 about 1.5 seconds after
        // showReward.
        amountLabel.k(Actions.sequence(
                Actions.delay(0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        amountLabel.v0(true);
                    }
                }),
                Actions.moveBy(0, 200, 1, Interpolation.swingOut)
        ));

        p();
        n0(0, 0);
        x().a = 0;
        // Each call adds this same instance to GameScreen again.
        GameScreen.instance.F0(this);
        E0();
        k(Actions.fadeIn(0.5f));
        // After a 2-second step the Runnable calls fadeOutAndRemove. That method removes the popup
        // after a further 0.5-second step.
        k(Actions.sequence(Actions.delay(2f), Actions.run(new Runnable() {
            @Override
            public void run() {
                l.b.a.i_2.a.log("Chay", "tat reward");
                fadeOutAndRemove();
            }
        })));
        // The coin sound plays at call time, before the amount label's delayed step.
        SoundPlayer.instance.playCoin();
    }
}
