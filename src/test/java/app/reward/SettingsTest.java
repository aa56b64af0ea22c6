/*
 * Opens the settings popup from the progress panel, using home, tap, settle and prefs imported
 * from MenuTest. The first test checks that the sound toggle reaches GameState and the IsSound
 * pref, and that choosing card back 2 saves TypeCard and dims the other slots. The second test
 * checks that tapping with 1 as the extra argument changes nothing.
 */
package app.reward;

import static app.reward.MenuTest.*;
import static org.junit.Assert.*;
import static testsupport.Harness.*;

import org.junit.BeforeClass;
import org.junit.Test;

import app.state.GameState;
import testsupport.Harness;

public class SettingsTest {
    @BeforeClass
    public static void boot() {
        Harness.start();
    }

    static SettingsPopup open() {
        home();
        tap(c().progressPanel.settingsButton);
        settle(c().settingsPanel, true);
        return c().settingsPanel;
    }

    @Test
    public void soundToggleAndCardBackAreSaved() {
        SettingsPopup s = open();
        boolean on = call(() -> GameState.instance.soundOn);
        tap(s.playButton);
        assertEquals(!on, call(() -> GameState.instance.soundOn));
        assertEquals(!on, call(() -> prefs().getBoolean("IsSound")));
        // The second toggle restores the sound setting the test found.
        tap(s.playButton);
        tap(s.slotButtons[2]);
        assertEquals(2, (int) call(() -> prefs().getInteger("TypeCard")));
        // The chosen slot is drawn at full alpha and the others at .4.
        assertEquals(1f, call(() -> s.slotButtons[2].getColor().a), 0);
        assertEquals(.4f, call(() -> s.slotButtons[0].getColor().a), 0);
        // Slot 0 is chosen again before the popup is closed.
        tap(s.slotButtons[0]);
        tap(s.exitButton);
        settle(s, false);
    }

    @Test
    public void secondFingerDoesNotClick() {
        SettingsPopup s = open();
        boolean on = call(() -> GameState.instance.soundOn);
        // This tap must leave soundOn exactly as it was.
        tap(s.playButton, 1);
        assertEquals(on, call(() -> GameState.instance.soundOn));
        tap(s.exitButton);
        settle(s, false);
    }
}
