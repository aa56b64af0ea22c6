/*
 * Contract for a seat's move logic: bind its state, then play.
 */
package app.game.ai;

import app.table.PlayerState;

public interface TurnStrategy {
    void setTable(PlayerState table);
    void playTurn();
}
