/*
 * Checks the heuristic AI's choice for seat 1 on a four-seat table built with the TableRulesTest
 * helpers. turn installs a fresh table as Table.instance only while playAuto runs, then returns
 * the one card the seat put into sideCards.
 */
package app.game.ai;

import static app.table.TableRulesTest.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import app.table.Card;
import app.table.PlayerState;
import app.table.Table;
import testsupport.Harness;

/** The AI's choices for a seat of a table of its own. */
public class HeuristicPlayerTest {

    @BeforeClass
    public static void boot() {
        Harness.start();
    }

    /** Lets seat 1 take its turn in trick 0 after the cards in played; returns the played or folded card. */
    static Card turn(String hand, int turnsInRound, String played) {
        return Harness.call(() -> {
            Table t = table(4), live = Table.instance;
            PlayerState p = player(t, 1, hand);
            t.turnsInRound = turnsInRound;
            // With nothing played, seat 1 must lead, so it is made host; otherwise seat 3 is host.
            t.hostIndex = played.isEmpty() ? 1 : 3;
            if (!played.isEmpty()) t.playedCards.addAll(cards(played));
            Table.instance = t;
            try {
                p.playAuto();
            } finally {
                // Restoring the table in finally keeps t out of later tests even when playAuto
                // throws.
                Table.instance = live;
            }
            assertEquals(1, p.sideCards.size);
            return p.sideCards.get(0);
        });
    }

    @Test
    public void aLeaderWithAnAceLeadsIt() {
        // getRank reports 1o as 14, and state 0 marks it as played rather than folded.
        Card c = turn("3b 1o 5r 7c 9b 11r", 0, "");
        assertEquals(14, c.getRank());
        assertEquals(0, c.state);
    }

    @Test
    public void withoutALegalCardTheWeakestIsFolded() {
        // The only o card, 8o, is below the led 9o, so the lowest rank, 2b, is folded with state
        // 1.
        Card c = turn("2b 5r 8o 13c 12b 3c", 1, "9o");
        assertEquals(2, c.getRank());
        assertEquals(1, c.state);
    }

    @Test
    public void aMiddleSeatPlaysItsStrongestLegalCardFromQueenUp() {
        // 12o is chosen over 10o; with only 10o and 11o, both below a queen, the lower one is
        // played.
        assertEquals(12, turn("10o 12o 3b 4c 5r 6b", 1, "9o").getRank());
        assertEquals(10, turn("10o 11o 3b 4c 5r 6b", 1, "9o").getRank());
    }

    @Test
    public void wouldImproveHand() {
        Harness.run(() -> {
            HeuristicPlayer ai = new HeuristicPlayer();
            Table t = table(4);
            ai.setTable(player(t, 1, "12b 10c 2r"));
            assertTrue(ai.wouldImproveHand(ai.table.mainCards.get(0)));
            // Each setTable rebinds the AI to another seat of t; a 10b at the head of the hand
            // counts for seat 3 but not for seat 2.
            ai.setTable(player(t, 2, "10b 9c"));
            assertFalse(ai.wouldImproveHand(ai.table.mainCards.get(0)));
            ai.setTable(player(t, 3, "10b 7c"));
            assertTrue(ai.wouldImproveHand(ai.table.mainCards.get(0)));
        });
    }
}
