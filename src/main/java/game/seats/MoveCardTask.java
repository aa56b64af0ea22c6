package game.seats;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;

public class MoveCardTask extends Timer.Task {
    public final DelayedMove delayed;

    public MoveCardTask(DelayedMove delayed) {
        this.delayed = delayed;
    }

    @Override
    public void run() {
        // The target x reuses the arrangeSpread offset, and y drops the 400 start offset.
        delayed.card.body.k(
                Actions.moveTo(delayed.row.K() - delayed.row.cardWidth/2 + delayed.offset,
                        delayed.row.M() - delayed.row.cardHeight/2 , .5f, Interpolation.swingOut));
    }
}
