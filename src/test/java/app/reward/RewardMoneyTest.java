/*
 * Holds the helpers the other reward tests import statically (prefs, money and click), plus one
 * test. The test adds 500,000, then checks the HighScore rise, the toast's formatted amount, and
 * that the toast hides itself.
 */
package app.reward;

import static org.junit.Assert.*;
import static testsupport.Harness.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.data.GameData;
import app.play.GameScreen;
import app.util.Initializer;
import testsupport.Harness;

public class RewardMoneyTest {
    @BeforeClass
    public static void boot() {
        Harness.start();
    }

    public static l.b.a.p_2 prefs() {
        return GameData.instance.prefs;
    }

    public static long money() {
        // The balance the tests compare is the HighScore entry, fetched on the loop thread.
        return call(() -> prefs().g("HighScore"));
    }

    /** Taps the actor's centre as a finger would (down, then up). */
    public static void click(Actor a) {
        run(() -> {
            // The centre is turned into stage coordinates because the events carry stage
            // positions. fire then delivers them to this actor directly, with no hit test on the
            // stage.
            Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
            // Down comes before up, as a real tap does; the events keep InputEvent's default
            // pointer.
            for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
                InputEvent e = new InputEvent();
                e.setType(type);
                e.setStageX(p.x);
                e.setStageY(p.y);
                a.fire(e);
            }
        });
    }

    @Test
    public void addMoneyShowsToast() {
        long before = money();
        run(() -> GameScreen.instance.addHighScore(500000));
        assertEquals(before + 500000, money());
        assertTrue(call(() -> GameScreen.instance.moneyRewardPopup.P()));
        assertEquals("+" + Initializer.formatNumber(500000),
                call(() -> GameScreen.instance.moneyRewardPopup.amountLabel.J0().toString()));
        // The toast must close on its own within 5 s.
        waitUntil(() -> !GameScreen.instance.moneyRewardPopup.P(), 5000);
    }
}
