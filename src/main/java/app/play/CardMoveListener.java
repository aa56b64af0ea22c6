package app.play;

import app.table.Card;
import l.b.a.a0.a.j.a;
import l.b.a.y.e;

public class CardMoveListener implements Card.MoveListener {

    public final GameScene scene;
    public final game.seats.Card card;

    public CardMoveListener(GameScene scene, game.seats.Card card) {
        this.scene = scene;
        this.card = card;
    }

    /**
     * With up true, S0 is applied on cardLayer at once. Otherwise the 0.5 s move runs first and
     * CardRemoveTask applies S0 at its end.
     */
    @Override
    public void onMove(boolean up) {
        if (up) {
            scene.cardLayer.S0(card);
        } else {
            card.body.p();
            card.body.k(a.z(a.k(0, 1000, 0.5f, e.N), a.u(new CardRemoveTask(this))));
        }
    }
}
