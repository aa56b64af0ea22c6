/*
 * Links a card model's move event to its view card. Moving up passes the card to the card layer's
 * S0 right away. Moving down first runs an animation, and CardRemoveTask makes the same S0 call
 * when it ends.
 */
package app.play;

import app.table.Card;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class CardMoveListener implements Card.MoveListener {

    public final GameScene scene;
    public final game.seats.Card card;

    public CardMoveListener(GameScene scene, game.seats.Card card) {
        this.scene = scene;
        this.card = card;
    }

    @Override
    public void onMove(boolean up) {
        if (up) {
            scene.cardLayer.S0(card);
        } else {
            card.body.p();
            // The sequence moves the body 1000 units up over 0.5 seconds with swingIn, and only
            // then runs CardRemoveTask.
            card.body.k(Actions.sequence(Actions.moveBy(0, 1000, 0.5f, Interpolation.swingIn), Actions.run(new CardRemoveTask(this))));
        }
    }
}
