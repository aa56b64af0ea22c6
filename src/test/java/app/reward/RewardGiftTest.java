/*
 * Tests the daily gift popup against a faked time of day. clockAt installs a default TimeZone
 * whose offset makes the local clock read the requested time. openGift stores how many gifts are
 * left and calls claimAd, and each test then checks what the popup offers. The zone captured at
 * class load is restored after each test.
 */
package app.reward;

import static app.reward.RewardMoneyTest.*;
import static org.junit.Assert.*;
import static testsupport.Harness.*;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import app.play.GameScreen;
import app.quest.GameConstants;
import testsupport.Harness;

public class RewardGiftTest {
    static final TimeZone zone = TimeZone.getDefault();

    @BeforeClass
    public static void boot() {
        Harness.start();
    }

    @After
    public void restoreClock() {
        TimeZone.setDefault(zone);
    }

    /** Moves the local clock so that it reads the given time of day now. */
    static void clockAt(int hour, int minute) {
        long day = 24 * 3600000L;
        // Target time of day minus the current millis, reduced into [0, day); the outer + day and
        // % undo the negative remainder Java's % can give, and whole elapsed days drop out.
        // Example: at 11:00 UTC with a 12:30 target, the offset is 5,400,000 ms.
        long offset = ((hour * 3600000L + minute * 60000L - System.currentTimeMillis()) % day + day) % day;
        // An offset over half a day is taken from the other side so it stays within ±12 h.
        // Example: a 21:00 target at 01:00 UTC gives 20 h, which becomes -4 h. The value always
        // fits in an int.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "test"));
    }

    static RewardPopup openGift(int giftsLeft) {
        run(() -> prefs().putInteger(GameConstants.dailyGiftCountKey, giftsLeft));
        return call(() -> {
            GameScreen.instance.rewardPopup.claimAd();
            return GameScreen.instance.rewardPopup;
        });
    }

    @Test
    public void noonGiftIsClaimedThroughTheBonusOffer() {
        clockAt(12, 30);
        RewardPopup gift = openGift(2);
        waitUntil(() -> gift.claimButton.T(), 3000);
        long before = money();
        click(gift.claimButton);
        // Claiming uses one of the two gifts set up by openGift.
        assertEquals(1, (int) call(() -> prefs().l(GameConstants.dailyGiftCountKey)));
        assertEquals("Nhận quà vào lúc 8h tối nhé!", call(() -> gift.messageLabel.J0().toString()));
        assertTrue(call(() -> GameScreen.instance.bonusAdDialog.P()));
        // Tapping child 5 of the bonus dialog must pay five times bonusMoney on top of the balance
        // taken before the claim.
        click(call(() -> GameScreen.instance.bonusAdDialog.getChild(5)));
        assertEquals(before + GameConstants.bonusMoney * 5, money());
    }

    @Test
    public void beforeNoonThereIsNothingToClaim() {
        clockAt(10, 0);
        RewardPopup gift = openGift(2);
        assertFalse(call(() -> gift.hasPendingAd()));
        // At 10:00 the countdown reads two hours; 01:59:59 is also accepted in case a second ticks
        // between setting the clock and reading the label.
        assertTrue(call(() -> gift.countdownLabel.J0().toString()).matches("02:00:00|01:59:59"));
        assertFalse(call(() -> gift.claimButton.T()));
    }

    @Test
    public void aMissedNoonGiftIsDropped() {
        clockAt(21, 0);
        openGift(2);
        // The evening gift's hour has passed as well.
        assertEquals(0, (int) call(() -> prefs().l(GameConstants.dailyGiftCountKey)));
    }
}
