/*
 * Sets up one player's seat: a PlayerBadge and three CardRows, hand, tableRow and bonusRow. Seat
 * 0's hand uses scale 1.75 and the other seats use 0.55, while tableRow and bonusRow use 0.7 and
 * 1.3 for every seat. updateLayout places the badge for seat indices 0 to 5 and leaves it alone
 * for any other index. reset and showStatus clear row card lists.
 */
package game.seats;

import app.game.GameConfig;
import l.b.a.a0.a.e;

public class Seat extends e {
    public CardRow hand;

    public int    seat;
    public String playerName;
    public PlayerBadge badge;
    public CardRow     tableRow;
    public CardRow     bonusRow;

    public Seat(int i) {
        seat = i;
        // For example, seat 3 gets the name Player3.
        playerName =   "Player" + i;
        if (seat == 0) {
            // If the back region is 100 wide, seat 0's hand cards are 175 wide and other seats'
            // hand cards are 55.
            hand = new CardRow( 1.75f);
        } else {
            hand = new CardRow(0.55f);
        }
        tableRow = new CardRow(0.7f);
        bonusRow = new CardRow( 1.3f);
        createBadge();
        addChildren();
    }

    public void addChildren() {
        F0(badge);
        F0(hand);
        F0(tableRow);
        F0(bonusRow);
    }

    /**
     * bonusRow keeps its cards here; showStatus(2) clears it.
     */
    public void reset() {
        hand.cards.clear();
        tableRow.cards.clear();
        // Also hides the emoticon avatar, because hideBubble acts on it as well.
        badge.hideBubble();
    }

    public void createBadge() {
        // Every badge starts with the same fixed name and a score of 1,000,000, and the seat index
        // serves as its icon; badge.setData replaces name, score and portrait later.
        badge = new PlayerBadge("ToiLaAi", 1_000_000, seat);
    }

    /**
     * Keys 0, 1 and 2 map to hand, tableRow and bonusRow. Any other key returns null, so showStatus
     * must get 0 to 2.
     */
    public CardRow getRow(int key) {
        if(key == 0){
            return hand;
        }
        if(key == 1){
            return  tableRow;
        }
        if(key == 2){
            return  bonusRow;
        }
        return null;
    }

    /**
     * Seats 1 and 2 sit 140 in from the right edge, and seats 4 and 5 mirror them on the left;
     * with width 1280 that x is 500 or -500. Seat 3 is near the top edge.
     */
    public void updateLayout() {
        switch (seat) {
            case 0:
                badge.o0(-GameConfig.width / 2 + 260, -GameConfig.height / 2 + 175, 1);
                break;
            case 1:
                badge.o0(GameConfig.width / 2 - 140, -100, 1);
                break;
            case 2:
                badge.o0(GameConfig.width / 2 - 140, 200, 1);
                break;
            case 3:
                badge.o0(-300, GameConfig.height / 2 - 120, 1);
                break;
            case 4:
                badge.o0(-(GameConfig.width / 2 - 140), 200, 1);
                break;
            case 5:
                badge.o0(-(GameConfig.width / 2 - 140), -100, 1);
                break;
        }

    }

    /**
     * Only the chosen row's list is emptied; each card's row field still points at that row.
     */
    public void showStatus(int row) {
        getRow(row).cards.clear();
    }
}
