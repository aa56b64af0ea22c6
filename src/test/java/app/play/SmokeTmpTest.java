package app.play;

import org.junit.Test;
import app.data.GameData;
import app.table.*;
import testsupport.Harness;

public class SmokeTmpTest {
    static boolean humanTurn() {
        Table b = GameScene.instance.board;
        return b.currentPlayer().playerIndex == 0 && GameScreen.instance.menuPanel.playButton.T();
    }
    @Test
    public void smoke() {
        Harness.start();
        for (int n = 2; n <= 6; n++) game(n);
    }
    void game(int n) {
        Harness.run(() -> {
            GameData.instance.prefs.h("NumberPlayer", n);
            GameData.instance.prefs.h("Host", n - 1);
            GameData.instance.prefs.e("HighScore", 1000000L);
            GameData.instance.prefs.flush();
            GameScreen.instance.startNewRound();
        });
        for (int i = 0; i < 12; i++) {
            Harness.waitUntil(() -> humanTurn() || GameScene.instance.board.state == Table.GameState.OVER, 30000);
            if (Harness.call(() -> GameScene.instance.board.state == Table.GameState.OVER)) break;
            Harness.run(() -> {
                Table b = GameScene.instance.board;
                PlayerState me = b.seatedPlayers.get(0);
                Card pick = null;
                for (Card c : me.mainCards) if (me.canPlay(c)) { pick = c; break; }
                System.out.println("trick " + b.playIndex + " host " + b.hostIndex + " pick " + pick + " hand " + me.mainCards.b);
                if (pick != null) { GameScene.instance.cards[Deck.instance.indexOf(pick)].onTap(); GameScene.instance.discardSelected(); }
                else { GameScene.instance.cards[Deck.instance.indexOf(me.mainCards.get(0))].onTap(); GameScene.instance.clearSelectedCard(); }
            });
        }
        Harness.run(() -> System.out.println("over winner " + GameScene.instance.host.playerIndex + " " + GameScene.instance.roundType + " idx " + GameScene.instance.board.playIndex));
    }
}
