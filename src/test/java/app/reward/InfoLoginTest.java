/*
 * newDay clears firstLoginInDayKey and sets the login draw and claim counters. Constructing an
 * InfoPanel then performs the daily draw, and GameScreen's InfoPanel pays out the drawn gift.
 */
package app.reward;

import static app.quest.GameConstants.*;
import static app.reward.RewardMoneyTest.*;
import static org.junit.Assert.*;
import static testsupport.Harness.*;

import org.junit.BeforeClass;
import org.junit.Test;

import app.play.GameScreen;
import testsupport.Harness;

public class InfoLoginTest {
    @BeforeClass
    public static void boot() {
        Harness.start();
    }

    static int pref(String key) {
        return call(() -> prefs().l(key));
    }

    static void newDay(int drawn, int claimed) {
        run(() -> prefs().putInteger(firstLoginInDayKey, 0).putInteger(dailyLoginDrawnKey, drawn)
                .putInteger(dailyLoginClaimedKey, claimed));
    }

    @Test
    public void newDayDrawsAGiftThatIsClaimedOnce() {
        newDay(0, 0);
        run(() -> prefs().putInteger(spinCountKey, 0).putInteger(dailyGiftCountKey, 0).putInteger(dailyWinClaimedKey, 1));
        // The day's first panel is shown: it draws gift 1, adds one spin, sets dailyGiftCount to 2
        // and resets dailyWinClaimed. A second panel on the same day is not shown.
        assertTrue(call(() -> new InfoPanel().shown));
        assertEquals(1, pref(dailyLoginDrawnKey));
        assertEquals(1, pref(spinCountKey));
        assertEquals(2, pref(dailyGiftCountKey));
        assertEquals(0, pref(dailyWinClaimedKey));
        assertFalse(call(() -> new InfoPanel().shown));

        InfoPanel info = call(() -> GameScreen.instance.infoPanel);
        run(info::claimInfo);
        assertTrue(call(info::P));
        long before = money();
        click(info.claimButton);
        // Tapping twice must still pay spinPrizes[0] only once.
        click(info.claimButton);
        assertEquals(before + spinPrizes[0], money());
        assertEquals(1, pref(dailyLoginClaimedKey));
        assertFalse(call(info::hasPendingInfo));
        run(info::close);
    }

    @Test
    public void aClaimedWeekStartsOver() {
        // With all seven drawn and claimed, a new day starts over at draw 1 with none claimed.
        newDay(7, 7);
        run(InfoPanel::new);
        assertEquals(1, pref(dailyLoginDrawnKey));
        assertEquals(0, pref(dailyLoginClaimedKey));
    }
}
