/*
 * Checks how much money each reward dialog on GameScreen pays and what its buttons do.
 * ads.adResult sets whether a watched ad completes. It is set back to true after every test, so a
 * failing case cannot leave ads failing for the next one.
 */
package app.reward;

import static app.reward.RewardMoneyTest.*;
import static org.junit.Assert.*;
import static testsupport.Harness.*;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Group;

import app.ads.dialog.CountdownAdDialog;
import app.play.GameScreen;
import testsupport.Harness;

public class AdOfferTest {
    @BeforeClass
    public static void boot() {
        Harness.start();
    }

    @After
    public void adsSucceed() {
        ads.adResult = true;
    }

    /** Opens the dialog, taps its video button (child 5) and returns the money it paid. */
    static long watch(Group dialog, Runnable open) {
        // The payout is the difference in money across opening the dialog and clicking its button.
        long before = money();
        run(open);
        assertTrue(call(dialog::hasParent));
        click(call(() -> dialog.getChild(5)));
        return money() - before;
    }

    @Test
    public void bonusPaysFiveTimesOrTheBase() {
        Group d = call(() -> GameScreen.instance.bonusAdDialog);
        // show(200) pays 5 × 200 = 1000 after a completed ad, and the base 200 after a failed one.
        assertEquals(1000, watch(d, () -> GameScreen.instance.bonusAdDialog.show(200)));
        ads.adResult = false;
        assertEquals(200, watch(d, () -> GameScreen.instance.bonusAdDialog.show(200)));
    }

    @Test
    public void winOfferPaysOnlyWhenTheAdCompletes() {
        Group d = call(() -> GameScreen.instance.doubleRewardDialog);
        // showWithReward(300) pays 5 × 300 = 1500 only when the ad completes, and nothing
        // otherwise.
        assertEquals(1500, watch(d, () -> GameScreen.instance.doubleRewardDialog.showWithReward(300)));
        ads.adResult = false;
        assertEquals(0, watch(d, () -> GameScreen.instance.doubleRewardDialog.showWithReward(300)));
    }

    @Test
    public void bigWinUsesTheOtherAd() {
        // The calls are cleared so that the last one recorded belongs to this show: show(100) pays
        // 500 through "altRewarded".
        ads.calls.clear();
        assertEquals(500, watch(call(() -> GameScreen.instance.countdownAdDialog), () -> GameScreen.instance.countdownAdDialog.show(100)));
        assertEquals("altRewarded", ads.calls.get(ads.calls.size() - 1));
    }

    /** A countdown declined with NO (child 6) or X (child 2) must not play the ad on a later show. */
    @Test
    public void declinedBigWinCountdownDoesNotComeBack() {
        CountdownAdDialog d = call(() -> GameScreen.instance.countdownAdDialog);
        for (int button : new int[] {6, 2}) {
            // act advances the countdown label by the given seconds without waiting in real time.
            run(() -> { d.show(100); d.countdownLabel.act(3f); });
            click(call(() -> d.getChild(button)));
            waitUntil(() -> !d.hasParent(), 5000);
            long before = money();
            // After a decline, a reopened dialog advanced 3.1 seconds must neither pay nor close.
            run(() -> { d.show(100); d.countdownLabel.act(3f); d.countdownLabel.act(0.1f); });
            assertEquals(before, money());
            assertTrue(call(d::hasParent));
            // Closing again with the same button leaves the dialog shut for the next button's
            // round.
            click(call(() -> d.getChild(button)));
            waitUntil(() -> !d.hasParent(), 5000);
        }
    }

    @Test
    public void notEnoughMoneyGivesFiveMillion() {
        assertEquals(5000000, watch(call(() -> GameScreen.instance.notEnoughMoneyDialog), () -> GameScreen.instance.notEnoughMoneyDialog.show()));
    }
}
