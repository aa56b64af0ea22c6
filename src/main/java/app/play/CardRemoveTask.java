/*
 * Runs at the end of CardMoveListener's upward animation and passes the listener's card to the
 * scene card layer's S0.
 */
package app.play;

public class CardRemoveTask implements Runnable {

    public final CardMoveListener listener;

    public CardRemoveTask(CardMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.scene.cardLayer.S0(listener.card);
    }
}
