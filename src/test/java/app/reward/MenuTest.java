/*
 * Holds the UI helpers shared by the reward tests and checks the main menu itself. tap sends a
 * touchDown and a touchUp to whatever actor the stage hits at a target's centre, and settle waits
 * out a panel's transitions. button finds a button by its label, and home resets the screen to the
 * main menu alone. The tests cover the menu buttons, back handling, the dialogs' buttons, the
 * first-launch profile and the popup queue.
 */
package app.reward;

import static org.junit.Assert.*;
import static testsupport.Harness.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.data.GameData;
import app.play.GameScene;
import app.play.GameScreen;
import app.transition.Transitions;
import app.util.Initializer;
import game.seats.PopupQueue;
import l.b.a.a0.a.k.q_2;
import testsupport.Harness;

public class MenuTest {
    @BeforeClass
    public static void boot() {
        Harness.start();
    }

    static GameScreen c() {
        return GameScreen.instance;
    }

    static Preferences prefs() {
        return GameData.instance.prefs;
    }

    /** Touches down and up with the given finger where the stage puts the actor's centre. */
    static void tap(Actor a, int pointer) {
        run(() -> {
            // The centre is mapped to stage coordinates so that the hit test and the event use the
            // same point.
            Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
            // Hitting with touchable set to true sends the touch to whatever is on top at that
            // point. An overlay covering the actor therefore takes it, as a real touch would.
            Actor hit = a.getStage().hit(p.x, p.y, true);
            for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
                InputEvent e = new InputEvent();
                e.setType(type);
                // The event carries its stage and position so that listeners can read them.
                e.setStage(a.getStage());
                e.setStageX(p.x);
                e.setStageY(p.y);
                e.setPointer(pointer);
                hit.fire(e);
            }
        });
    }

    static void tap(Actor a) {
        tap(a, 0);
    }

    /** Waits until the panel's transition is over and it is open or closed. */
    static void settle(Actor panel, boolean open) {
        // Both conditions are needed: a panel still animating in or out may already have, or lack,
        // a parent while it still has actions.
        waitUntil(() -> panel.hasParent() == open && !panel.hasActions(), 5000);
    }

    static boolean dimmed() {
        return call(SceneManager.instance::isVisible);
    }

    static Actor button(Group g, String text) {
        return call(() -> {
            for (Actor a : g.getChildren()) {
                // Matches children of type q_2 by the text of I1().J0(), and gives null when none
                // matches.
                if (a instanceof q_2 && ((q_2) a).I1().J0().toString().equals(text)) return a;
            }
            return null;
        });
    }

    /** Leaves whatever is open and comes back to the main menu alone. */
    static void home() {
        run(() -> {
            GameScene.instance.clearTable();
            // Every actor from Q0() except tablePanel is removed and the popup queue is emptied,
            // so no panel from an earlier test stays open.
            for (l.b.a.a0.a.b a : c().Q0()) {
                if (a != c().tablePanel) a.remove();
            }
            PopupQueue.popups.clear();
            c().progressPanel.onShow();
            GameScreen.ready = true;
        });
        settle(c().progressPanel, true);
    }

    @Test
    public void menuShowsTheStoredProfile() {
        run(() -> {
            prefs().putString("PlayerName", "An");
            prefs().putLong("HighScore", 2500000);
            // onShow re-reads PlayerName and HighScore, so the new values are displayed.
            c().progressPanel.onShow();
        });
        assertEquals("An", call(() -> c().progressPanel.nameLabel.J0().toString()));
        assertEquals(Initializer.formatNumber(2500000), call(() -> c().progressPanel.highScoreLabel.J0().toString()));
    }

    @Test
    public void menuButtonsOpenTheirPanels() {
        home();
        MainMenuScreen m = c().progressPanel;
        Actor[][] pairs = {{m.guideButton, c().bonusPanel}, {m.settingsButton, c().settingsPanel},
            {m.moreGamesButton, c().exitDialog}, {m.avatarIcon, c().playerInfoScreen}, {m.questButton, c().chestPanel},
            {m.giftButton, c().spinPanel}};
        for (Actor[] pair : pairs) {
            tap(pair[0]);
            settle(pair[1], true);
            // Every panel except spinPanel dims the screen; handlePendingInput then closes it, as
            // back would.
            assertEquals(pair[1] != c().spinPanel, dimmed());
            run(c()::handlePendingInput);
            settle(pair[1], false);
        }
        assertFalse(dimmed());
        ads.calls.clear();
        tap(m.rateButton);
        // The rate button must record "rate" as the first ads call.
        assertEquals("rate", ads.calls.get(0));
    }

    @Test
    public void backClosesTheTopmostPanel() {
        home();
        run(() -> {
            // Settings and then bonus are stacked. Each back closes only the top one, and the
            // dimming lasts while settings remains open.
            Transitions.showPanel(c().settingsPanel);
            Transitions.showPanel(c().bonusPanel);
        });
        settle(c().bonusPanel, true);
        run(c()::handlePendingInput);
        settle(c().bonusPanel, false);
        assertTrue(call(c().settingsPanel::hasParent));
        assertTrue(dimmed());
        run(c()::handlePendingInput);
        settle(c().settingsPanel, false);
        assertFalse(dimmed());
        // With no panel left, back opens exitDialog.
        run(c()::handlePendingInput);
        settle(c().exitDialog, true);
    }

    @Test
    public void giftNoticeOnlyCloses() {
        home();
        long money = call(() -> prefs().getLong("HighScore"));
        run(() -> Transitions.showPopup(c().winDialog));
        settle(c().winDialog, true);
        // winDialog's NHẬN NGAY button closes it without changing HighScore.
        tap(button(c().winDialog, "NHẬN NGAY"));
        settle(c().winDialog, false);
        assertEquals(money, (long) call(() -> prefs().getLong("HighScore")));
    }

    @Test
    public void rateDialogOpensTheStore() {
        home();
        run(() -> Transitions.show(c().rateDialog));
        settle(c().rateDialog, true);
        ads.calls.clear();
        // The 5 SAO button closes rateDialog and records "rate".
        tap(button(c().rateDialog, "5 SAO"));
        settle(c().rateDialog, false);
        assertEquals("rate", ads.calls.get(0));
    }

    @Test
    public void exitDialogKeepsPlaying() {
        home();
        tap(c().progressPanel.moreGamesButton);
        settle(c().exitDialog, true);
        tap(button(c().exitDialog, "CHƠI TIẾP"));
        settle(c().exitDialog, false);
        assertTrue(call(c().progressPanel::hasParent));
    }

    @Test
    public void firstLaunchShowsTheProfileOnce() {
        home();
        run(() -> {
            // With IsShowInfoFirst false, the profile screen opens once and the flag is set, so a
            // second showFirstInfo leaves it closed.
            prefs().putBoolean("IsShowInfoFirst", false);
            c().showFirstInfo();
        });
        settle(c().playerInfoScreen, true);
        assertTrue(call(() -> prefs().getBoolean("IsShowInfoFirst")));
        run(c()::handlePendingInput);
        settle(c().playerInfoScreen, false);
        run(c()::showFirstInfo);
        assertFalse(call(c().playerInfoScreen::hasParent));
    }

    @Test
    public void queueFollowsTheOpenPopup() {
        home();
        tap(c().progressPanel.settingsButton);
        // The settings panel must reach the top of PopupQueue.popups, and closing it with its exit
        // button must take it out of the queue.
        waitUntil(() -> PopupQueue.popups.notEmpty() && PopupQueue.popups.peek() == c().settingsPanel, 5000);
        tap(c().settingsPanel.exitButton);
        settle(c().settingsPanel, false);
        assertFalse(call(() -> PopupQueue.popups.contains(c().settingsPanel, true)));
    }
}
