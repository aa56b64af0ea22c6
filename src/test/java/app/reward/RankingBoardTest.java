/*
 * Tests the ranking screen's generated top-100 list and the player's own rank row. The tests write
 * HighScore and list prefs, call startLoading and read the rank label. They also swap
 * GameConfig.platform for an Ads whose isOnline is fixed, then watch the list hide and come back.
 * After each test, restore puts back the harness platform and a HighScore of 1,000,000.
 */
package app.reward;

import static app.reward.RewardMoneyTest.*;
import static org.junit.Assert.*;
import static testsupport.Harness.*;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import app.game.AdManager;
import app.game.GameConfig;
import testsupport.Harness;

public class RankingBoardTest {
    /**
     * Captured when the class loads, before any test replaces the platform, so restore can put it
     * back.
     */
    static final AdManager host = GameConfig.platform;

    @BeforeClass
    public static void boot() {
        Harness.start();
    }

    @After
    public void restore() {
        run(() -> {
            GameConfig.platform = host;
            prefs().putLong("HighScore", 1000000);
        });
    }

    /**
     * Setting the score, reloading and reading the label all happen in one loop-thread call, so no
     * frame runs between them.
     */
    static String load(long money) {
        return call(() -> {
            prefs().putLong("HighScore", money);
            RankingScreen.instance.startLoading();
            return RankingScreen.instance.myRankRow.rankLabel.J0().toString();
        });
    }

    static void online(boolean on) {
        // The Harness.Ads subclass keeps recording ad calls; only isOnline is fixed.
        run(() -> GameConfig.platform = new Harness.Ads() {
            @Override
            public boolean isOnline() {
                return on;
            }
        });
    }

    @Test
    public void top100ListWithOwnRank() {
        // With the saved list removed and the counters reset, the next load has to generate a
        // list, which the loop below checks: 100 entries, each at least 500,000,000, each a
        // multiple of 1,000, and none above the one before it.
        run(() -> prefs().remove("listMoneyString"));
        run(() -> prefs().putInteger("countOnTop10", 0).putLong("HighScoreTop100", -1));
        // A score of 1,000,000 is below every generated entry, so the label shows 99+.
        assertEquals("99+", load(1000000));
        String[] list = call(() -> prefs().getString("listMoneyString")).split(",");
        assertEquals(100, list.length);
        for (int i = 0; i < 100; i++) {
            long score = Long.parseLong(list[i]);
            assertTrue(score >= 500000000 && score % 1000 == 0);
            assertTrue(i == 0 || score <= Long.parseLong(list[i - 1]));
        }
        assertEquals("1", load(950000000));
        assertEquals(call(() -> prefs().getString("PlayerName")), call(() -> RankingScreen.instance.myRankRow.playerName));
        // The fiftieth time in the top ranks, the list is made anew around the player's score.
        run(() -> prefs().putInteger("countOnTop10", 49));
        load(950000000);
        list = call(() -> prefs().getString("listMoneyString")).split(",");
        assertEquals(100, list.length);
        // The bounds are half and double the player's 950,000,000.
        for (String score : list) assertTrue(Long.parseLong(score) >= 475000000 && Long.parseLong(score) <= 1900000000);
    }

    @Test
    public void offlineShowsTheLoadingMarkInsteadOfTheList() {
        RankingScreen r = call(() -> RankingScreen.instance);
        online(true);
        // The checks are polled for up to 3 s because the screen reacts to isOnline in later
        // frames, not within the call that changes it.
        waitUntil(() -> r.listTable.T() && !r.contentGroup.T(), 3000);
        online(false);
        waitUntil(() -> !r.listTable.T() && !r.myRankRow.T() && r.contentGroup.T(), 3000);
        online(true);
        waitUntil(() -> r.listTable.T() && r.myRankRow.T(), 3000);
    }
}
