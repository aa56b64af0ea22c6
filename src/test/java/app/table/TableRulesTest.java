/*
 * Tests the card-table rules on separate Table objects. table builds a Table and restores
 * Table.instance and Deck.instance afterwards, cards parses a compact notation, and player adds a
 * hand to a seat. The tests cover hand classification and comparison, which cards may be played,
 * locking after a play, loss multipliers and the score floor, sorting with the ace high, dealing
 * after losses, deck order, the save-string parsers and number formatting. Most tests run inside
 * Harness.run because they touch game state; the sort and formatting tests don't.
 */
package app.table;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import app.data.GameData;
import app.table.Card.Slot;
import app.util.Initializer;
import l.b.a.b0.a;
import testsupport.Harness;

/** The rules the card game rests on, on a table of its own (the running game's statics are kept). */
public class TableRulesTest {

    @BeforeClass
    public static void boot() {
        Harness.start();
    }

    /** A table with n seats; Table.instance and Deck.instance stay the running game's. */
    public static Table table(int n) {
        Table live = Table.instance;
        Deck deck = Deck.instance;
        // Building a Table can overwrite both statics, so they are restored at once; without this,
        // the running game would act on this test table.
        Table t = new Table(5000, 6, false);
        Table.instance = live;
        Deck.instance = deck;
        // The first n of allPlayers are seated, so seat numbers in the tests follow allPlayers
        // order.
        for (int i = 0; i < n; i++) t.seatedPlayers.add(t.allPlayers.get(i));
        return t;
    }

    /** Cards from "rank+suit" words, suits b c r o (BICH, CHUON, RO, CO): "1o" is the Ace of CO. */
    public static Card[] cards(String s) {
        String[] w = s.split(" ");
        Card[] r = new Card[w.length];
        for (int i = 0; i < w.length; i++) {
            // The last character is the suit and everything before it is the rank: 10o gives rank
            // 10 and suit index 3. A letter outside bcro gives -1 and an out-of-bounds error.
            int n = w[i].length() - 1;
            r[i] = new Card(Integer.parseInt(w[i].substring(0, n)), Slot.values()["bcro".indexOf(w[i].charAt(n))]);
        }
        return r;
    }

    public static PlayerState player(Table t, int seat, String hand) {
        PlayerState p = t.seatedPlayers.get(seat);
        // Cards are added to whatever the seat already holds, so calling this twice on one seat
        // adds to the same hand.
        p.mainCards.addAll(cards(hand));
        return p;
    }

    @Test
    public void handTypesAndTheirOrder() {
        Harness.run(() -> {
            Table t = table(4);
            PlayerState quad = player(t, 0, "2b 2c 2r 2o 3b 4c");
            PlayerState suit = player(t, 1, "2o 5o 9o 10o 12o 13o");
            PlayerState small = player(t, 2, "1b 2c 3r 4o 5b 5c");
            PlayerState none = player(t, 3, "1b 2c 3r 4o 5b 6c");
            assertEquals(Table.HandType.TUQUY, t.classifyHand(quad));
            assertEquals(Table.HandType.CUNGCHAT, t.classifyHand(suit));
            assertEquals(Table.HandType.NHOHONSAU, t.classifyHand(small));
            assertEquals(Table.HandType.KHONGANTRANG, t.classifyHand(none));
            // compareHands gives 1 when the first argument wins, so a same-suit hand beats four of
            // a kind.
            assertEquals(1, t.compareHands(suit, quad));
            assertEquals(-1, t.compareHands(quad, suit));
            // A hand compared with itself gives 1: a tie goes to the first argument.
            assertEquals(1, t.compareHands(quad, quad));
            // Within one type the third card, strongest first, decides, whatever the deal order.
            Table u = table(4);
            // Both are small hands; the first hand's third card is above the second hand's 3.
            assertEquals(1, u.compareHands(player(u, 0, "1b 2c 3r 4o 5b 5c"), player(u, 1, "2b 3c 4r 4o 3o 2r")));
            // Both are four of a kind: sorted strongest first, the first hand's third card is a 2
            // and the second's is a 3, so the second wins.
            assertEquals(-1, u.compareHands(player(u, 2, "3b 2b 4c 2c 2r 2o"), player(u, 3, "3b 3c 3r 3o 1b 5c")));
        });
    }

    @Test
    public void whoMayPlayWhat() {
        Harness.run(() -> {
            Table t = table(4);
            PlayerState p = player(t, 1, "9o 7o 9b 1o");
            // h follows the order the hand was given: 9o, 7o, 9b, 1o.
            Card[] h = p.mainCards.toArray(Card.class);
            t.hostIndex = 2;
            // With hostIndex on another seat and nothing played yet, any card passes, even 9b.
            assertTrue(p.canPlay(h[2]));
            t.playedCards.add(cards("7o")[0]);
            // With 7o played, 9o and the ace 1o pass, while 7o itself and the off-suit 9b fail.
            assertTrue(p.canPlay(h[0]));
            assertFalse(p.canPlay(h[1]));
            assertFalse(p.canPlay(h[2]));
            assertTrue(p.canPlay(h[3]));
            t.hostIndex = 1;
            // Once hostIndex is this player's own seat, 9b is allowed even with 7o down.
            assertTrue(p.canPlay(h[2]));
        });
    }

    @Test
    public void fourFoldsWithoutATrickEliminate() {
        Harness.run(() -> {
            Table t = table(4);
            PlayerState p = player(t, 1, "2b 3c 4r");
            p.sideCards.addAll(cards("5b 6c 7r"));
            // The player at seat 1 has main and side cards and no trick taken at play index 3;
            // playing makes them locked and sends the card to wonCards.
            t.playIndex = 3;
            Card c = p.mainCards.get(0);
            p.playCard(c);
            assertTrue(p.locked);
            assertTrue(t.wonCards.contains(c, true));
            PlayerState q = player(t, 2, "2o 3o");
            q.sideCards.addAll(cards("5o 6o 7o"));
            // The same play by a player listed in trickPlayers leaves them unlocked.
            t.trickPlayers[0] = q;
            q.playCard(q.mainCards.get(0));
            assertFalse(q.locked);
        });
    }

    @Test
    public void lossesAndTheFloor() {
        Harness.run(() -> {
            Table t = table(4);
            PlayerState out = player(t, 1, "2b 3c");
            out.locked = true;
            out.mainCards.get(0).state = 1;
            // A locked player with one card in state 1 has a multiplier of 10.
            assertEquals(10, out.lossMultiplier());
            PlayerState in = player(t, 2, "2o 3o");
            t.trickPlayers[0] = t.trickPlayers[3] = in;
            in.mainCards.get(0).state = 1;
            // A player in two trickPlayers slots with one card in state 1 has a multiplier of 6.
            assertEquals(6, in.lossMultiplier());
            PlayerState me = t.seatedPlayers.get(0);
            me.seat = new PlayerInfo(0);
            me.seat.score = 60000;
            // 60,000 minus 50,000 would leave 10,000, yet both the seat score and the saved
            // HighScore end at 50,000.
            me.addScore(-50000);
            assertEquals(50000, me.seat.score);
            assertEquals(50000, GameData.instance.prefs.g("HighScore"));
        });
    }

    @Test
    public void sortPutsTheAceAboveTheKing() {
        a<Card> list = new a<>();
        list.addAll(cards("2b 1r 13o 7c"));
        Table.sort(list, true);
        // getRank turns the ace's rank 1 into 14, so the order is 14, 13, 7, 2 when true is passed
        // and the reverse when false is.
        assertArrayEquals(new int[] {14, 13, 7, 2}, ranks(list));
        Table.sort(list, false);
        assertArrayEquals(new int[] {2, 7, 13, 14}, ranks(list));
    }

    static int[] ranks(a<Card> list) {
        int[] r = new int[list.size];
        for (int i = 0; i < r.length; i++) r[i] = list.get(i).getRank();
        return r;
    }

    @Test
    public void afterLossesTheHumanIsDealtHighCards() {
        Harness.run(() -> {
            // Each of the six KetQuaVan keys is given 0 through h before dealing.
            for (int i = 0; i < 6; i++) GameData.instance.prefs.h("KetQuaVan" + i, 0);
            Table t = table(4);
            int dealt = 0;
            // Forty deals keep the check from resting on one draw: each forced set is empty or
            // holds 2 to 4 cards of rank 9 or more, and at least one deal forces cards.
            for (int k = 0; k < 40; k++) {
                a<Card> forced = new a<>();
                forced.addAll(t.buildDeal());
                dealt += forced.size;
                assertTrue(forced.size == 0 || forced.size >= 2 && forced.size <= 4);
                for (Card c : forced) assertTrue(c.getRank() >= 9);
            }
            assertTrue(dealt > 0);
        });
    }

    @Test
    public void deckOrderNamesTheFaces() {
        Harness.run(() -> {
            a<Card> deck = Deck.instance.cards;
            assertEquals(52, deck.b);
            for (int i = 0; i < 52; i++) {
                // Index i holds suit i / 13 and rank i % 13 + 1, so index 35 is the 10 of suit 2,
                // and indexOf maps the card back to its index.
                assertEquals(i / 13, deck.get(i).slot.ordinal());
                assertEquals(i % 13 + 1, deck.get(i).rank);
                assertEquals(i, Deck.instance.indexOf(new Card(i % 13 + 1, Slot.values()[i / 13])));
            }
        });
    }

    @Test
    public void saveFormatReadsBackDeckCards() {
        Harness.run(() -> {
            a<Card> out = new a<>();
            // Entries follow a leading comma as rank|suit and resolve to the deck's own Card
            // objects. 1|0 is index 0, and 10|2 is 2 * 13 + 10 - 1 = 35.
            Initializer.parseCards(",1|0,10|2", out);
            assertSame(Deck.instance.cards.get(0), out.get(0));
            assertSame(Deck.instance.cards.get(35), out.get(1));
            // Empty input adds nothing and does not clear the list, which still holds its two
            // cards.
            Initializer.parseCards("", out);
            assertEquals(2, out.b);
            assertArrayEquals(new int[] {2, 0}, Initializer.parseIntArray(",2,0"));
            assertEquals(0, Initializer.parseIntArray("").length);
            Card[] arr = new Card[3];
            // Parsed cards fill the array from index 0; slots with no entry stay null. 13|3 is
            // index 51.
            Initializer.parseCardArray(",13|3", arr);
            assertEquals(Arrays.asList(Deck.instance.cards.get(51), null, null), Arrays.asList(arr));
        });
    }

    @Test
    public void numbersAreFormatted() {
        // Thousands are grouped with dots, and the minus sign stays in front.
        assertEquals("1.234.567", Initializer.formatNumber(1234567));
        assertEquals("-60.000", Initializer.formatNumber(-60000));
        assertEquals("1.5M", Initializer.formatScore(1500000));
        assertEquals("999", Initializer.formatScore(999));
        assertEquals("Nam", Initializer.getPlayerName(10));
    }
}
