/*
 * Builds all 52 cards once in a fixed order and publishes itself through the static instance,
 * which Initializer.parseCards uses to look cards up by position.
 */
package app.table;

import l.b.a.b0.a;

/**
 * The 52 cards, suit by suit (BICH, CHUON, RO, CO) and Ace to King within a suit; a card's index
 * names its face region.
 */
public class Deck {
    public static Deck instance;

    public a<Card> cards = new a<>();

    public Deck() {
        instance = this;
        for (Card.Slot slot : Card.Slot.values()) {
            for (int rank = 1; rank <= 13; rank++) {
                cards.add(new Card(rank, slot));
            }
        }
    }

    /** Matches by rank and suit. */
    public int indexOf(Card card) {
        // The King of CO gives 3 * 13 + 13 - 1 = 51, the last index.
        return card.slot.ordinal() * 13 + card.rank - 1;
    }
}
