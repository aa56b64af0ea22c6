/*
 * Tests the main menu's spin button. With one free spin, it opens the shop wheel, uses the spin
 * and pays the prize. With none left, it opens an ad offer, and tapping the offer's child 5 starts
 * a spin only when the harness ad succeeds. landed waits for spinning to end, then maps the saved
 * result index through wheelRewards.
 */
package app.reward;

import static app.reward.RewardMoneyTest.*;
import static org.junit.Assert.*;
import static testsupport.Harness.*;

import org.junit.BeforeClass;
import org.junit.Test;

import app.play.GameScreen;
import app.quest.GameConstants;
import testsupport.Harness;

public class ShopWheelTest {
    @BeforeClass
    public static void boot() {
        Harness.start();
    }

    static int spins() {
        return call(() -> prefs().l(GameConstants.spinCountKey));
    }

    /** Waits for the wheel to stop and returns the prize it landed on. */
    static int landed(ShopPanel shop) {
        waitUntil(() -> !shop.spinning, 10000);
        // The spin result key holds an index into wheelRewards, not the prize itself.
        return GameConstants.wheelRewards[call(() -> prefs().l(GameConstants.spinResultKey))];
    }

    @Test
    public void spinPaysThePrizeAndAnAdBuysOneMore() {
        ShopPanel shop = call(() -> GameScreen.instance.shopPanel);
        AdRewardPopup offer = call(() -> GameScreen.instance.adRewardPopup);
        run(() -> prefs().putInteger(GameConstants.spinCountKey, 1));
        long before = money();
        click(call(() -> MainMenuScreen.instance.spinButton));
        assertTrue(call(shop::P));
        assertEquals(0, spins());
        assertEquals(before + landed(shop), money());

        // A failed ad gives no spin: the count stays 0 and the wheel does not turn.
        ads.adResult = false;
        click(call(() -> MainMenuScreen.instance.spinButton));
        assertTrue(call(offer::P));
        click(call(() -> offer.getChild(5)));
        assertEquals(0, spins());
        assertFalse(call(() -> shop.spinning));

        // With a successful ad the wheel turns at once, yet the count still reads 0, so the spin
        // the ad bought is used straight away.
        ads.adResult = true;
        click(call(() -> MainMenuScreen.instance.spinButton));
        // The balance is read after the offer opens and before the ad, so the next assert sees
        // only the prize.
        before = money();
        click(call(() -> offer.getChild(5)));
        assertTrue(call(() -> shop.spinning));
        assertEquals(0, spins());
        assertEquals(before + landed(shop), money());
        run(shop::close);
    }
}
