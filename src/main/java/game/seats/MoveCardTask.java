package game.seats;

import l.b.a.a0.a.j.a;
import l.b.a.b0.t0;

public class MoveCardTask extends t0.a {
    public final DelayedMove delayed;

    public MoveCardTask(DelayedMove delayed) {
        this.delayed = delayed;
    }

    @Override
    public void run() {
        // The target x reuses the arrangeSpread offset, and y drops the 400 start offset.
        delayed.card.body.k(
                a.m(delayed.row.K() - delayed.row.cardWidth/2 + delayed.offset,
                        delayed.row.M() - delayed.row.cardHeight/2 , .5f, l.b.a.y.e.O));
    }
}
