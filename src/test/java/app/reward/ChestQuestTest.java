/*
 * Sets the daily quest counters and opens the chest panel from the main menu's quest button. Each
 * ready quest and the chest must pay once, however often they are tapped.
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

public class ChestQuestTest {
    @BeforeClass
    public static void boot() {
        Harness.start();
    }

    @Test
    public void doneQuestsAndTheChestPayOnce() {
        // Three matches against loginRewardLimit leave quest 0 unfinished, and wins reach
        // dailyRewardLimit. Nothing is claimed yet, and matchProgress stands at loginRewardLimit.
        run(() -> prefs().putInteger(dailyMatchCountKey, 3).putInteger(dailyWinCountKey, dailyRewardLimit)
                .putInteger(dailyMoneyEarnedKey, 0).putInteger(dailyMatchClaimedKey, 0)
                .putInteger(dailyWinClaimedKey, 0).putInteger(dailyMoneyClaimedKey, 0)
                .putInteger(matchProgressKey, loginRewardLimit));
        click(call(() -> MainMenuScreen.instance.questButton));
        ChestPanel chest = call(() -> GameScreen.instance.chestPanel);
        assertTrue(call(chest::P));
        // The badge's second child must read 2.
        assertEquals("2", call(() -> ((l.b.a.a0.a.k.h) MainMenuScreen.instance.questBadge.Q0().get(1)).J0().toString()));
        assertFalse(call(() -> chest.claimButtons[0].T()));
        assertEquals("3/" + loginRewardLimit, call(() -> chest.statusLabels[0].J0().toString()));

        long before = money();
        // The second tap must pay nothing more.
        click(chest.claimButtons[1]);
        click(chest.claimButtons[1]);
        assertEquals(before + tierBonus2, money());
        assertEquals("ĐÃ NHẬN", call(() -> chest.statusLabels[1].J0().toString()));
        click(chest.openButton);
        click(chest.openButton);
        // Opening the chest pays tierBonus4 once, resets matchProgress to 0 and removes the quest
        // badge.
        assertEquals(before + tierBonus2 + tierBonus4, money());
        assertEquals(0, (int) call(() -> prefs().l(matchProgressKey)));
        assertFalse(call(() -> MainMenuScreen.instance.questBadge.hasParent()));
        run(chest::close);
    }
}
