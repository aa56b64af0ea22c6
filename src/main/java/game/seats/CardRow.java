/*
 * Holds a row of Cards and lays them out around the row's own K() and M() point. The constructor
 * fixes the card size once from the back region scaled by cardScale. addCard ties each card to
 * this row. Every layout method resizes each card to that fixed size and moves it. arrangeSpread
 * starts the cards 400 lower, and DelayedMove and MoveCardTask then slide them up one after
 * another.
 */
package game.seats;

import app.assets.AssetLoader;
import com.badlogic.gdx.utils.Timer;
import l.b.a.b0.a;

public class CardRow extends l.b.a.a0.a.e {
    public float cardWidth;
    public float cardHeight;
    /**
     * The layout methods take each card's total from this list and feed it to A0 and to the
     * offsets.
     */
    public a<Card> cards;

    public CardRow( float cardScale) {

        Card proto = new Card();
        proto.setCenter(AssetLoader.getRegion(AssetLoader.getBackName(0)));
        // Both sizes are the back region's width and height times cardScale, so at 0.55 a card is 0.55
        // of that region.
        cardWidth  = AssetLoader.getRegion(AssetLoader.getBackName(0)).getRegionWidth() * cardScale;
        cardHeight = AssetLoader.getRegion(AssetLoader.getBackName(0)).getRegionHeight() * cardScale;

        cards = new a<>();

        proto.body.s0(cardWidth, cardHeight);
        proto.body.n0(
        K()  - cardWidth/2,
        M() - cardHeight/2
    );
    }

    /**
     * Cards must come in through here and not by adding to cards directly, or card.row stays null
     * and flipUp, flipDown and restore cannot work.
     */
    public void addCard(Card card) {
        cards.e(card);
        card.setRow(this);
    }

    /**
     * Every card gets the same target, so the row collapses to a single spot.
     */
    public void stack() {


        for (Card card : cards) {

            card.resize(cardWidth, cardHeight);
            card.moveTo(
                    K() - cardWidth / 2,
                    M() - cardHeight / 2
            );
        }
    }

    /**
     * Offsets are symmetric about the row point. With cardWidth 100 and gap 1: 4 cards give mid 2
     * and even 1, so totals 0 to 3 map to -150, -50, 50 and 150; 3 cards give mid 1 and even 0, so
     * they map to -100, 0 and 100.
     */
    public void arrangeCentered(float gap) {
        a<Card> children = this.cards;
        int mid = children.b / 2;
        int even = (children.b + 1) % 2;
        for (Card card : children) {
            card.resize(cardWidth, cardHeight);
            int total = cards.s(card, false);
            card.A0(total);
            float width = cardWidth;
            card.moveTo(K() - cardWidth / 2 + ((total - mid) * width * gap + (even * gap * width / 2 // for even number
                    )),
                    M() - cardHeight / 2);
        }
    }

    /**
     * Uses the same x offsets as arrangeCentered, but each card first drops 400 below the row.
     * After 0.5 s a DelayedMove per card schedules its slide back up.
     */
    public void arrangeSpread(float gap) {
        a<Card> children = this.cards;
        int mid = children.b / 2;
        int even = (children.b + 1) % 2;
        for (Card card : children) {
            card.resize(cardWidth, cardHeight);
            int total = cards.s(card, false);
            card.A0(total);
            float width = cardWidth;
            float offset = (total - mid) * width * gap + (even * gap * width / 2 // for even number
            );
            card.moveTo(K() - cardWidth / 2 + offset,
                    M() - cardHeight / 2 - 400);
            // The offset is passed on so MoveCardTask lands the card on the x computed here.
            Timer.schedule(new DelayedMove(this, card, offset),  0.5f);
        }
    }

    /**
     * Cards fan out to the right from the row point. With cardWidth 100 and v 0.3, totals 0, 1 and
     * 2 sit at 0, 30 and 60.
     */
    public void arrangeLeftSide(float v) {

        for (Card card : cards) {
            card.resize(cardWidth, cardHeight);
            int total = cards.s(card, false);
            card.A0(total);
            float offset = total * cardWidth * v;
            card.moveTo(
                    K() - cardWidth / 2 + offset,
                    M() - cardHeight / 2
            );
        }
    }


    public void arrangeRightSide(float v) {
        for (Card card : cards) {
            card.resize(cardWidth, cardHeight);
            int total = cards.s(card, false);
            card.A0(total );
            // The card whose total equals cards.b - 1 lands at 0, and the others fall to its left.
            // With 3 cards, cardWidth 100 and v 0.3 the offsets are -60, -30 and 0.
            float offset = (total - cards.b + 1) * cardWidth * v;
            card.moveTo(
                    K() - cardWidth / 2 + offset,
                    M() - cardHeight / 2
            );
        }
    }

    /**
     * Calls E0 on every card, the same call restore makes first.
     */
    public void refresh() {
       for(Object card:cards){
          ((Card)card).E0();
       }
    }
}
