/*
 * Gathers start-up and text helpers: a one-time GameState creation, dot-grouped number formats,
 * bot names by seat, and parsers that map saved strings back to Deck cards. The card parsers need
 * Deck.instance to exist already, and they rely on its suit-major order.
 */
package app.util;

import java.util.Locale;

import com.badlogic.gdx.utils.Array;

import app.state.GameState;
import app.table.Card;
import app.table.Deck;

/** Start-up of the shared state, number formats, bot names and the save format of Table. */
public class Initializer {
    static final String[] NAMES = {"An", "Binh", "Cuong", "Dung", "Giang", "Hai", "Khoa", "Lan", "Minh", "Nam",
            "Phong", "Quan"};

    /** Creates GameState once; later calls keep it. */
    public static void init() {
        if (GameState.instance == null) new GameState();
    }

    /** 1234567 gives "1.234.567", -300 gives "-300". */
    public static String formatNumber(long n) {
        // Locale.US fixes the grouping character before the swap, so the device locale never
        // changes the result.
        return String.format(Locale.US, "%,d", n).replace(',', '.');
    }

    /** Short form: 1500000 gives "1.5M". */
    public static String formatScore(long n) {
        String[] units = {"", "K", "M", "B"};
        int u = 0;
        double v = n;
        // Rounding happens only after the unit is chosen, so 999999 gives 999.999, printed as
        // "1000K". The loop stops at B, so 2500000000000 gives "2500B".
        while (Math.abs(v) >= 1000 && u < 3) {
            v /= 1000;
            u++;
        }
        return String.format(Locale.US, "%.2f", v).replaceAll("\\.?0+$", "") + units[u];
    }

    /** Name of bot seat 1..12. */
    public static String getPlayerName(int seat) {
        // Seat 13 wraps back to the first name. Seat 0 gives index -1 and throws.
        return NAMES[(seat - 1) % NAMES.length];
    }

    /** Appends the Deck cards of ",rank|suit" entries. */
    public static void parseCards(String s, Array<Card> out) {
        for (String e : s.split(",")) {
            if (e.isEmpty()) continue;
            String[] p = e.split("\\|");
            // Each entry is rank|suit ordinal, looked up as suit * 13 + rank - 1. Empty pieces,
            // such as the one before a leading comma, are skipped.
            out.add(Deck.instance.cards.get(Integer.parseInt(p[1]) * 13 + Integer.parseInt(p[0]) - 1));
        }
    }

    public static int[] parseIntArray(String s) {
        // The first character is dropped before splitting, so ",3,5" gives [3, 5], and an empty
        // string gives an empty array.
        String[] p = s.isEmpty() ? new String[0] : s.substring(1).split(",");
        int[] r = new int[p.length];
        for (int i = 0; i < p.length; i++) r[i] = Integer.parseInt(p[i]);
        return r;
    }

    public static void parseCardArray(String s, Card[] out) {
        Array<Card> cards = new Array<>();
        parseCards(s, cards);
        // Slots of out past the parsed count keep their old values, and more cards than out.length
        // throw.
        for (int i = 0; i < cards.size; i++) out[i] = cards.get(i);
    }
}
