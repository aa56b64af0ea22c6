/*
 * Tests the boxes on the spin panel. Box 2 pays tierBonus5 when the harness video succeeds and
 * nothing when it fails. With 3 login gifts drawn and 2 claimed, box 0 is set up by refreshBoxes
 * and opens the info panel. After each test adResult goes back to true, because the first test
 * leaves it false.
 */
package app.reward;

import static app.reward.RewardMoneyTest.*;
import static org.junit.Assert.*;
import static testsupport.Harness.*;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import app.play.GameScreen;
import app.quest.GameConstants;
import testsupport.Harness;

public class WheelBoxTest {
    @BeforeClass
    public static void boot() {
        Harness.start();
    }

    @After
    public void adsSucceed() {
        ads.adResult = true;
    }

    /** The tap area of box i (children: the box, then a tap area and a dot per box). */
    static com.badlogic.gdx.scenes.scene2d.Actor area(int i) {
        // With the box first and then a tap area and a dot per box, box i's area is child 1 + 2i:
        // box 0 is child 1 and box 2 is child 5.
        return call(() -> GameScreen.instance.spinPanel.wheel.getChild(1 + 2 * i));
    }

    @Test
    public void videoBoxPaysTheBonusWhenTheVideoCompletes() {
        WheelScreen boxes = call(() -> {
            GameScreen.instance.spinPanel.openSpin();
            return GameScreen.instance.spinPanel;
        });
        assertTrue(call(() -> boxes.boxes[2].T() && MainMenuScreen.instance.circleDecor.T()));
        long before = money();
        click(area(2));
        assertEquals(before + GameConstants.tierBonus5, money());
        // A failed video must leave the balance at a single bonus.
        ads.adResult = false;
        click(area(2));
        assertEquals(before + GameConstants.tierBonus5, money());
    }

    @Test
    public void infoBoxOpensThePendingLoginGift() {
        run(() -> prefs().putInteger(GameConstants.dailyLoginDrawnKey, 3).putInteger(GameConstants.dailyLoginClaimedKey, 2));
        run(() -> GameScreen.instance.spinPanel.refreshBoxes());
        assertTrue(call(() -> GameScreen.instance.spinPanel.boxes[0].T()));
        click(area(0));
        assertTrue(call(() -> GameScreen.instance.infoPanel.P()));
        run(() -> GameScreen.instance.infoPanel.close());
    }
}
