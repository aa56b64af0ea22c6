/*
 * Runs a popup with two daily gift slots. The remaining-slot count is kept in prefs under
 * dailyGiftCountKey and mirrored in dayState. refreshStatus uses up slots whose window has passed
 * and sets the message. tick, called from the j override, rewrites a countdown to the next slot
 * hour and calls enableClaim during that hour. The claim button lowers the stored count and
 * refreshes; hasPendingAd lets the wheel screen ask the same question and also updates the
 * countdown.
 */
package app.reward;

import java.util.Calendar;
import java.util.Date;

import app.assets.AssetLoader;
import app.data.GameData;
import app.input.SingleTouchFilter;
import app.play.SoundPlayer;
import app.quest.GameConstants;
import app.transition.Transitions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import l.b.a.a0.a.k.a;

public class RewardPopup extends l.b.a.a0.a.e {
    public RewardPopup() {
        // buildUi must run first, because addChildren, addListeners and refreshStatus all use the
        // widgets it creates.
        buildUi();
        addChildren();
        addListeners();
        refreshStatus();
    }

    public void addChildren() {
        F0(imgBox);
        F0(btnExit);
        F0(titleLabel);
        F0(claimButton);
        F0(messageLabel);
        F0(countdownLabel);
    }

    public void addListeners() {
        claimButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Both buttons are ignored while GameScreen.ready is false. This one calls
                // markReady before claiming; the exit button calls it after onExit.
                if (!app.play.GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                app.play.GameScreen.markReady();
                claimLastBox();
            }
        });

        btnExit.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!app.play.GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                onExit();
                app.play.GameScreen.markReady();
            }
        });
    }

    public void enableClaim() {
        // If claimButton.T() already holds, nothing is rewritten, so repeated ticks within the
        // hour leave the labels alone.
        if (claimButton.T()) return;

        claimButton.v0(true);
        messageLabel.Q0("Nhấn nút ở dưới để nhận quà!");
        countdownLabel.Q0("00:00");
    }

    public boolean hasPendingAd() {
        Date now = Calendar.getInstance().getTime();
        Calendar reward = Calendar.getInstance();

        // The target is today at the slot's hour for counts 2 and 1, otherwise tomorrow at
        // spinLimit; minutes and seconds are zeroed below.
        if (dayState == 2) {
            reward.set(Calendar.HOUR_OF_DAY, GameConstants.spinLimit);
        } else if (dayState == 1) {
            reward.set(Calendar.HOUR_OF_DAY, GameConstants.playerCap);
        } else {
            reward.add(Calendar.DAY_OF_MONTH, 1);
            reward.set(Calendar.HOUR_OF_DAY, GameConstants.spinLimit);
        }

        reward.set(Calendar.MINUTE, 0);
        reward.set(Calendar.SECOND, 0);

        countdownLabel.Q0(formatCountdown(reward.getTime()));

        // This reads the stored count, not dayState, and checks only the hour, so it stays true
        // for that whole hour while the slot is unused.
        if (now.getHours() == GameConstants.spinLimit && GameData.instance.prefs.l(GameConstants.dailyGiftCountKey) == 2)
            return true;
        else if (now.getHours() == GameConstants.playerCap && GameData.instance.prefs.l(GameConstants.dailyGiftCountKey) == 1)
            return true;
        else
            return false;
    }

    public a btnExit;
    public l.b.a.a0.a.k.e imgBox;
    public l.b.a.a0.a.k.h titleLabel;
    public l.b.a.a0.a.k.q_2 claimButton;
    public l.b.a.a0.a.k.h messageLabel;
    public l.b.a.a0.a.k.h countdownLabel;

    public final void buildUi() {
        imgBox = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgBox"));
        imgBox.s0(imgBox.J() * 1.25f, imgBox.z() * 1.25f);
        Transitions.setPosition(imgBox, 0, 0);

        btnExit = Transitions.createButton(AssetLoader.getRegion("btnExit"));
        btnExit.q0(1.25f);
        // btnExit and titleLabel are placed from imgBox's values, so imgBox must be sized and
        // placed before them.
        Transitions.setPosition(btnExit, imgBox.K() + imgBox.J() - 20, imgBox.M() + imgBox.z() - 20);

        titleLabel = Transitions.createLabel("QUÀ TẶNG HÀNG NGÀY (12h-13h, 19h-20h)", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setFontScale(titleLabel, 2);
        titleLabel.o0(0, imgBox.N(2) - 50, 2);

        messageLabel = Transitions.createLabel("Bạn đã nhận quà!", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setFontScale(messageLabel, 3);
        Transitions.setPosition(messageLabel, 0, 120);

        claimButton = Transitions.createTextButton("Nhận thưởng", 1.5f, Color.WHITE,
                AssetLoader.getRegion("btnYellow"),
                AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
        );
        Transitions.setScale(claimButton, 1.75f);
        claimButton.o0(0, -280, 1);

        countdownLabel = Transitions.createLabel("", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        countdownLabel.o0(0, -50, 1);
        countdownLabel.i0(Color.YELLOW);
        Transitions.setFontScale(countdownLabel, 3);
    }

    public long secondsUntil(Date targetTime) {
        Date now = Calendar.getInstance().getTime();
        long difference = targetTime.getTime() - now.getTime();
        return difference / 1000;
    }

    public String formatCountdown(Date targetTime) {
        long total = secondsUntil(targetTime);

        // A target already passed shows 00:00 instead of the HH:MM:SS form.
        if (total < 0) return "00:00";

        return formatTime(total);
    }

    public String formatTime(long total) {
        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05; hours
        // are not wrapped at 24.
        int hours = (int) (total / 3600);
        int minutes = (int) ((total % 3600) / 60);
        int seconds = (int) (total % 60);
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    public void claimAd() {
        Transitions.playReloadEffect(this);
        refreshStatus();
    }

    @Override
    public void j(float delta) {
        super.j(delta);
        tick();
    }

    public int dayState;
    public float tickTimer;

    { // init
        frame = 0;
        tickTimer = 1;
    }

    public void refreshStatus() {
        claimButton.v0(false);

        l.b.a.p_2 prefs = app.data.GameData.instance.prefs;
        dayState = prefs.l(GameConstants.dailyGiftCountKey);

        int minutes = Calendar.getInstance().getTime().getMinutes();
        int hours = Calendar.getInstance().getTime().getHours();

        // A gift slot whose time window has passed is used up.
        if ((hours > GameConstants.spinLimit || hours == GameConstants.spinLimit && minutes > GameConstants.maxMinutes) && dayState == 2) {
            // Both checks run in order, so one call can drop a count of 2 to 0. Example: with the
            // hour past both limits, 2 becomes 1 here and 0 in the next check.
            dayState--;
        }
        if ((hours > GameConstants.playerCap || hours == GameConstants.playerCap && minutes > GameConstants.maxMinutes) && dayState == 1) {
            dayState--;
        }

        // The adjusted count is saved back, so an expired slot stays used up after a restart.
        prefs.h(GameConstants.dailyGiftCountKey, dayState);
        prefs.flush();

        if (dayState <= 0) {
            messageLabel.Q0("Hết lượt rồi, đợi ngày mai nhé!");
            // With no slots left, the spin panel is not refreshed.
            return;
        } else if (dayState == 1)
            messageLabel.Q0("Nhận quà vào lúc 8h tối nhé!");
        else if (dayState == 2)
            messageLabel.Q0("Nhận quà vào lúc 12h trưa nhé!");

        WheelScreen spinPanel = app.play.GameScreen.instance.spinPanel;
        if (spinPanel != null) {
            spinPanel.refreshBoxes();
        }
    }

    public int frame = 0;

    public void tick() {
        // Only exactly 0 stops the countdown, and this check comes before the timer update.
        if (dayState == 0) return;

        tickTimer += l.b.a.i_2.b.d();
        // tickTimer sums i_2.b.d() values; the rest runs once the sum reaches 1, and the sum then
        // restarts from 0.
        if (tickTimer < 1) return;

        tickTimer = 0;

        Date now = Calendar.getInstance().getTime();
        Calendar reward = Calendar.getInstance();

        if (dayState == 2) {
            reward.set(Calendar.HOUR_OF_DAY, GameConstants.spinLimit);
        } else if (dayState == 1) {
            reward.set(Calendar.HOUR_OF_DAY, GameConstants.playerCap);
        } else {
            reward.add(Calendar.DAY_OF_MONTH, 1);
            reward.set(Calendar.HOUR_OF_DAY, GameConstants.spinLimit);
        }

        reward.set(Calendar.MINUTE, 0);
        reward.set(Calendar.SECOND, 0);

        countdownLabel.Q0(formatCountdown(reward.getTime()));

        if (now.getHours() == GameConstants.spinLimit && GameData.instance.prefs.l(GameConstants.dailyGiftCountKey) == 2)
            enableClaim();
        else if (now.getHours() == GameConstants.playerCap && GameData.instance.prefs.l(GameConstants.dailyGiftCountKey) == 1)
            enableClaim();
    }

    public void claimLastBox() {
        l.b.a.p_2 prefs = app.data.GameData.instance.prefs;

        app.play.GameScreen.instance.bonusAdDialog.show(GameConstants.bonusMoney);

        // The count is reread from prefs before it is lowered. refreshStatus afterwards can lower
        // it again if the next window has also passed.
        dayState = prefs.l(GameConstants.dailyGiftCountKey);
        dayState--;
        prefs.h(GameConstants.dailyGiftCountKey, dayState);
        prefs.flush();

        refreshStatus();
    }

    public void onExit() {
        SceneManager.refreshScreens();
        Transitions.closePopup(this);
    }
}
