package game.seats;

import com.badlogic.gdx.utils.Timer;

// waits in proportion to the card's place in the row, then slides it in
public class   DelayedMove extends Timer.Task {
     public  final CardRow row;
     public  final Card card;
     public  final float offset;

    public DelayedMove(CardRow row, Card card, float offset) {
        this.row    = row;
        this.card   = card;
        this.offset = offset;
    }


    @Override
    public void run() {

        // The second delay is s times 0.2, so the card at s = 3 waits 0.6.
        Timer.schedule(new MoveCardTask(this), row.cards.s(card, false) * 0.2f);
    }
}
