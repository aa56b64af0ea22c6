/*
 * Checks what building a new GameData does to saved prefs. Kept values such as HighScore stay, a
 * low bot score is replaced, and a save without Host gets the defaults written.
 */
package app.data;

import static org.junit.Assert.*;
import static testsupport.Harness.*;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.Harness;

public class GameDataTest {
    @BeforeClass
    public static void boot() {
        Harness.start();
    }

    @Test
    public void savedValuesStayAndLowBotScoresAreRerolled() {
        long score = call(() -> {
            GameData.instance.prefs.putLong("HighScore", 123);
            GameData.instance.prefs.putLong("ScoreOfPlayer1", 100);
            GameData.instance.prefs.flush();
            // The fresh GameData is built after the flush, so it loads the low ScoreOfPlayer1
            // value of 100.
            return new GameData().prefs.getLong("ScoreOfPlayer1");
        });
        assertEquals(123, (long) call(() -> GameData.instance.prefs.getLong("HighScore")));
        // The replacement must lie between 10000000 and 29000000 inclusive.
        assertTrue(score >= 10000000 && score <= 29000000);
    }

    @Test
    public void defaultsAreWrittenWhenThereIsNoSave() {
        // The prefs map read here is put back in the finally block, so later tests see the earlier
        // values again.
        Map<String, ?> saved = call(GameData.instance.prefs::get);
        try {
            run(() -> {
                GameData.instance.prefs.remove("Host");
                GameData.instance.prefs.putInteger("NumberPlayer", 6);
                new GameData();
            });
            // NumberPlayer was set to 6 before the rebuild but reads 4 afterwards, so without Host
            // the defaults overwrite existing keys.
            assertEquals(4, (int) call(() -> GameData.instance.prefs.getInteger("NumberPlayer")));
            assertEquals(1000000, (long) call(() -> GameData.instance.prefs.getLong("HighScore")));
        } finally {
            run(() -> GameData.instance.prefs.put(saved));
        }
    }
}
