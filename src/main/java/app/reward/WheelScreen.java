/*
 * Builds an overlay of three tappable strips, each paired with a circle marker in boxes, for the
 * info panel's item, the reward popup's gift and a video ad. refreshBoxes hides every marker,
 * reshows those whose source reports something pending, and passes the combined result to the
 * progress panel's circleDecor. A strip tap goes by index to onBoxTapped, and a background tap
 * calls onBoxClaimed. The constructor ends with layoutWheel and refreshBoxes, so
 * app.play.GameScreen.instance and its panels must already exist.
 */
package app.reward;

import app.game.GameConfig;
import app.ads.InterstitialCallback;
import app.assets.AssetLoader;
import app.input.SingleTouchFilter;
import app.play.SoundPlayer;
import app.quest.GameConstants;
import app.transition.Transitions;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class WheelScreen extends l.b.a.a0.a.e {
    public WheelScreen() {
        background = new l.b.a.a0.a.k.e();
        background.s0(GameConfig.width, GameConfig.height);
        background.o0(0, 0, 1);

        wheel = new l.b.a.a0.a.e();
        wheel.n0(370, -430);

        l.b.a.a0.a.b target = new l.b.a.a0.a.k.e(AssetLoader.getRegion("smallBox"));
        target.o0(0, 0, 4);

        // The smallBox image is split into three equal strips, placed at boxHeight times 0, 1 and
        // 2.
        boxHeight = target.z() / 3f;

        F0(background);
        F0(wheel);

        boxes = new l.b.a.a0.a.k.e[3];
        wheel.F0(target);
        for (int i = 0; i < 3; i++) {
            l.b.a.a0.a.b b = new l.b.a.a0.a.k.e();
            b.s0(target.J(), boxHeight);
            b.o0(0, boxHeight * i, 4);
            wheel.F0(b);

            l.b.a.a0.a.k.e e = new l.b.a.a0.a.k.e(AssetLoader.getRegion("circle"));
            Transitions.setScale(e, 0.5f);
            boxes[i] = e;
            e.o0(b.L(8), b.N(2), 8);
            wheel.F0(e);

            // The loop variable keeps changing, so each listener captures its own final copy of
            // the index.
            final int index = i;
            b.m(new SingleTouchFilter() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    onBoxTapped(index);
                }
            });
        }

        background.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!app.play.GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                onBoxClaimed();
                app.play.GameScreen.markReady();
            }
        });

        // These are called last, after boxes is filled, because refreshBoxes visits every element
        // of it.
        layoutWheel();
        refreshBoxes();
    }

    public void refreshBoxes() {
        hideBoxes();

        System.out.println("videorewardready: " + GameConfig.ads.isVideoReady());

        // Slot indexes are fixed: 0 is infoPanel, 1 is rewardPopup, 2 is video. onBoxTapped uses the
        // same numbers, so keep them in step.
        if (app.play.GameScreen.instance.infoPanel.hasPendingInfo())
            boxes[0].v0(true);

        // hasPendingAd also rewrites the reward popup's countdown label while answering.
        if (app.play.GameScreen.instance.rewardPopup.hasPendingAd())
            boxes[1].v0(true);

        if (GameConfig.ads.isVideoReady())
            boxes[2].v0(true);

        // circleDecor gets the result computed after all three checks above.
        app.play.GameScreen.instance.progressPanel.circleDecor.v0(hasPendingBox());
    }

    public boolean hasPendingBox() {
        // Returns true as soon as any marker's T() holds, and false when none does.
        for (l.b.a.a0.a.k.e i : boxes) if (i.T()) return true;
        return false;
    }

    public void onBoxClaimed() {
        Transitions.markBoxClaimed(this);
        refreshBoxes();
    }

    public void hideBoxes() {
        for (l.b.a.a0.a.k.e i : boxes) i.v0(false);
    }

    public l.b.a.a0.a.k.e background;
    public l.b.a.a0.a.e wheel;
    public float boxHeight;
    public l.b.a.a0.a.k.e[] boxes;

    public void openSpin() {
        Transitions.markBoxReset(this);
        refreshBoxes();
    }

    public void layoutWheel() {
        background.s0(GameConfig.width, GameConfig.height);
        background.o0(0, 0, 1);

        // Place the wheel relative to the gift button's position.
        Vector2 local = app.play.GameScreen.instance.progressPanel.giftButton.X(
                new Vector2(app.play.GameScreen.instance.progressPanel.giftButton.L(1), app.play.GameScreen.instance.progressPanel.giftButton.N(2))
        );

        // The x comes straight from giftButton.L(1); only y is taken from the point returned by
        // X().
        wheel.n0(app.play.GameScreen.instance.progressPanel.giftButton.L(1), local.y);
    }

    public void onBoxTapped(final int index) {
        if (index == 0) {
            // Indexes 0 and 1 call hideOverlay before claiming; index 2 does not, and any other
            // index does nothing.
            if (!app.play.GameScreen.ready) return;
            SoundPlayer.instance.playButtonClick();
            SceneManager.hideOverlay();

            app.play.GameScreen.instance.infoPanel.claimInfo();
            app.play.GameScreen.markReady();

        } else if (index == 1) {
            if (!app.play.GameScreen.ready) return;
            SoundPlayer.instance.playButtonClick();
            SceneManager.hideOverlay();

            app.play.GameScreen.instance.rewardPopup.claimAd();
            app.play.GameScreen.markReady();

        } else if (index == 2) {
            if (!app.play.GameScreen.ready) return;
            SoundPlayer.instance.playButtonClick();

            // markReady runs whether or not a video was ready. On completion the markers are
            // refreshed, and tierBonus5 goes to addHighScore only when success is true.
            if (GameConfig.ads.isVideoReady()) {
                GameConfig.ads.showVideo(new InterstitialCallback() {
                    @Override
                    public void onComplete(boolean success) {
                        app.play.GameScreen.instance.spinPanel.refreshBoxes();
                        if (success)
                            app.play.GameScreen.instance.addHighScore(GameConstants.tierBonus5);
                    }
                });
            }

            app.play.GameScreen.markReady();
        }
    }
}
