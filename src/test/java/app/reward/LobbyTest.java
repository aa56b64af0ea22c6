/*
 * Opens the lobby's PlayerPanel from the main menu with a chosen HighScore and bet, using
 * MenuTest's tap, settle and home. It checks the player count limits, which bets and starts the
 * money allows, and the in-game HUD menu.
 */
package app.reward;

import static app.reward.MenuTest.*;
import static org.junit.Assert.*;
import static testsupport.Harness.*;

import org.junit.BeforeClass;
import org.junit.Test;

import app.util.Initializer;
import testsupport.Harness;

public class LobbyTest {
    @BeforeClass
    public static void boot() {
        Harness.start();
    }

    /** Opens the lobby from the main menu's start button, with the given money and bet. */
    static PlayerPanel lobby(long money, int bet) {
        home();
        run(() -> {
            prefs().putLong("HighScore", money);
            prefs().putInteger("ScoreBet", bet);
            // IsResume 0 means no saved game is pending when start is tapped.
            prefs().putInteger("IsResume", 0);
        });
        tap(c().progressPanel.startButton);
        settle(c().playerPanel, true);
        return c().playerPanel;
    }

    @Test
    public void playerCountStaysWithinTwoToSix() {
        run(() -> prefs().putInteger("NumberPlayer", 5));
        PlayerPanel p = lobby(1000000, 0);
        // Starting from 5, two plus taps stop at 6, and five minus taps stop at 2, which is also
        // stored.
        tap(p.plusButton);
        tap(p.plusButton);
        assertEquals("6", call(() -> p.countLabel.J0().toString()));
        for (int i = 0; i < 5; i++) tap(p.minusButton);
        assertEquals("2", call(() -> p.countLabel.J0().toString()));
        assertEquals(2, (int) call(() -> prefs().getInteger("NumberPlayer")));
    }

    @Test
    public void betBelowTenTimesTheMoneyIsRefused() {
        PlayerPanel p = lobby(1000000, 0);
        tap(p.betImage);
        assertTrue(call(p.startButton::isVisible));
        // With 1000000, bet button 5 opens notEnoughMoneyDialog and the start button stays
        // visible. Button 4 is accepted and stored as ScoreBet 4.
        tap(p.betButtons[5]);
        settle(c().notEnoughMoneyDialog, true);
        assertTrue(call(p.startButton::isVisible));
        tap(c().notEnoughMoneyDialog.exitButton);
        settle(c().notEnoughMoneyDialog, false);
        tap(p.betButtons[4]);
        assertFalse(call(p.startButton::isVisible));
        assertEquals(4, (int) call(() -> prefs().getInteger("ScoreBet")));
    }

    @Test
    public void roundStartsOnlyWithEnoughMoney() {
        PlayerPanel p = lobby(40000, 0);
        // At bet 0, 40000 is refused and the lobby stays open; 50000 opens the HUD and closes both
        // the lobby and the main menu.
        tap(p.playButton);
        settle(c().notEnoughMoneyDialog, true);
        assertTrue(call(p::hasParent));
        tap(c().notEnoughMoneyDialog.exitButton);
        settle(c().notEnoughMoneyDialog, false);
        run(() -> prefs().putLong("HighScore", 50000));
        tap(p.playButton);
        settle(c().menuPanel, true);
        settle(p, false);
        settle(c().progressPanel, false);
    }

    @Test
    public void hudShowsTheBetAndItsMenuLeavesTheTable() {
        tap(lobby(10000000, 2).playButton);
        GameHud hud = c().menuPanel;
        settle(hud, true);
        // Bet 2 shows as 20000, formatted by Initializer.formatNumber.
        assertEquals(Initializer.formatNumber(20000), call(() -> hud.betAmountLabel.J0().toString()));
        tap(hud.menuButton);
        settle(c().rulesPanel, true);
        assertTrue(dimmed());
        // The rules panel dims the screen. Its CHƠI TIẾP button only closes it, while VỀ MENU
        // leaves the table for the main menu.
        tap(button(c().rulesPanel, "CHƠI TIẾP"));
        settle(c().rulesPanel, false);
        assertFalse(dimmed());
        tap(hud.menuButton);
        settle(c().rulesPanel, true);
        tap(button(c().rulesPanel, "VỀ MENU"));
        settle(hud, false);
        settle(c().progressPanel, true);
    }
}
