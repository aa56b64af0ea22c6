/*
 * Drives the running card game through the GameScreen, GameScene and GameData singletons, acting
 * as the human in seat 0. start writes the lobby preferences, calls startNewRound and waits until
 * the human may act, starting again whenever the bots finish the game first. The tests then tap
 * card views and call discardSelected or clearSelectedCard. They check the Table model, the card
 * views and the progress saved to preferences, and every helper reads the singletons afresh on
 * each call.
 */
package app.play;

import static org.junit.Assert.*;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Timer;

import app.data.GameData;
import app.quest.GameConstants;
import app.reward.GameHud;
import app.state.GameState;
import app.table.Card;
import app.table.Deck;
import app.table.PlayerState;
import app.table.Table;
import app.util.Initializer;
import l.b.a.b0.a;
import l.b.a.p_2;
import testsupport.Harness;

/** The card game as the program runs it: deal, turns, tricks, scoring, save and resume. */
public class GameSceneTest {

    @BeforeClass
    public static void boot() {
        Harness.start();
    }

    @AfterClass
    public static void leaveTheTable() {
        // Clears the table once all tests have run, so other test classes start with no game on
        // the board.
        Harness.run(() -> scene().clearTable());
    }

    static GameScene scene() { return GameScene.instance; }
    static Table board() { return GameScene.instance.board; }
    static p_2 prefs() { return GameData.instance.prefs; }
    static GameHud hud() { return GameScreen.instance.menuPanel; }
    static PlayerState me() { return board().seatedPlayers.get(0); }
    /**
     * Views sit in scene().cards at the same index the card has in Deck.instance.
     */
    static game.seats.Card view(Card c) { return scene().cards[Deck.instance.indexOf(c)]; }

    /**
     * The human may act only when seat 0 is current and the HUD play button's T() holds.
     */
    static boolean humanTurn() { return board().currentPlayer().playerIndex == 0 && hud().playButton.T(); }
    static boolean over() { return board().state == Table.GameState.OVER; }

    /** Starts a 4-player game as the lobby's start button does, seat host leading, up to the human's turn. */
    static void start(int host) {
        // The bots ahead of the human can end the game outright, so new rounds are started until
        // the human gets a turn.
        do {
            Harness.run(() -> {
                prefs().h("NumberPlayer", 4);
                prefs().h("Host", host);
                prefs().h("ScoreBet", 0);
                prefs().e("HighScore", 1000000L);
                prefs().flush();
                GameScreen.instance.startNewRound();
            });
            Harness.waitUntil(() -> humanTurn() || over(), 30000);
        } while (Harness.call(GameSceneTest::over));
    }

    /**
     * Builds the text form saved for a card list, with a comma before each rank|slot-ordinal pair.
     * Rank 5 in slot 2 followed by rank 12 in slot 0 gives ",5|2,12|0", and an empty list gives an
     * empty string.
     */
    static String saved(com.badlogic.gdx.utils.Array<Card> cards) {
        String s = "";
        for (Card c : cards) s += "," + c.rank + "|" + c.slot.ordinal();
        return s;
    }

    @Test
    public void aNewGameSeatsThePlayersAndDeals() {
        start(0);
        Harness.run(() -> {
            assertEquals(4, board().seatedPlayers.b);
            // Four seats of six cards take 24, which leaves 28 in the deck.
            assertEquals(28, board().deck.b);
            assertEquals(2, scene().slots[1].seat);
            for (int i = 0; i < 4; i++) {
                PlayerState p = board().seatedPlayers.get(i);
                assertEquals(i == 0 ? 0 : 1, Math.min(p.seat.seat, 1));
                assertEquals(6, p.mainCards.b);
                for (Card c : p.mainCards) assertTrue(scene().slots[i].hand.cards.contains(view(c), true));
            }
            assertEquals(0, board().turnPlayer);
        });
    }

    @Test
    public void pickingACardSetsThePlayAndFoldButtons() {
        start(1);
        Harness.run(() -> {
            // With host 1 the human plays last. Tapping a card selects it and enables play only
            // when canPlay allows; cardButton is always enabled. A second tap deselects the card
            // and disables play.
            for (Card c : me().mainCards) {
                view(c).onTap();
                assertSame(c, GameScene.selectedCard);
                assertEquals(me().canPlay(c) ? Touchable.enabled : Touchable.disabled, hud().playButton.getTouchable());
                assertEquals(Touchable.enabled, hud().cardButton.getTouchable());
                view(c).onTap();
                assertNull(GameScene.selectedCard);
                assertEquals(Touchable.disabled, hud().playButton.getTouchable());
            }
        });
    }

    @Test
    public void playingACardLeadsTheTrickAndPassesTheTurn() {
        start(0);
        Harness.run(() -> {
            // With host 0 the human leads, and cardButton's T() is expected to be false.
            assertFalse(hud().cardButton.T());
            Card c = me().mainCards.get(2);
            view(c).onTap();
            // Playing moves the card into sideCards and onto the top of playedCards, and makes the
            // human trickPlayers[0]. It also moves the card's view to the table row and passes the
            // turn to seat 1.
            scene().discardSelected();
            assertTrue(me().sideCards.contains(c, true));
            assertSame(c, board().playedCards.peek());
            assertSame(me(), board().trickPlayers[0]);
            assertTrue(scene().slots[0].tableRow.cards.contains(view(c), true));
            assertEquals(1, board().turnPlayer);
            assertNull(GameScene.selectedCard);
        });
    }

    @Test
    public void foldingPutsTheCardAsideTinted() {
        start(1);
        Harness.run(() -> {
            Card c = me().mainCards.get(0);
            view(c).onTap();
            // As the last of four, the human's fold ends trick 0, so playIndex moves to 1. The
            // folded card goes to wonCards with state 1, and its view takes the colour of
            // skins[1].
            scene().clearSelectedCard();
            assertTrue(board().wonCards.contains(c, true));
            assertFalse(me().mainCards.contains(c, true));
            assertEquals(1, c.state);
            assertEquals(GameState.instance.skins[1].toString(), view(c).body.getColor().toString());
            assertEquals(1, board().playIndex);
        });
    }

    @Test
    public void theBotsTakeTheirTurnsBeforeTheHuman() {
        start(1);
        Harness.run(() -> {
            // Host 1 lets seats 1 to 3 play first: three turns are taken, and each bot is down to
            // five cards with one set aside.
            assertEquals(3, board().turnsInRound);
            for (int i = 1; i < 4; i++) {
                assertEquals(5, board().seatedPlayers.get(i).mainCards.b);
                assertEquals(1, board().seatedPlayers.get(i).sideCards.size);
            }
            // The leader played face up; a bot that beat it since holds the trick now.
            assertNotNull(board().trickPlayers[0]);
            assertNotSame(me(), board().trickPlayers[0]);
        });
    }

    @Test
    public void aGameRunsThroughTheTricksToAWinner() {
        start(0);
        int trick = 0;
        // On each human turn the first playable card is played, or the first card is folded when
        // none is playable; playIndex must never go backwards.
        while (!Harness.call(GameSceneTest::over)) {
            int now = Harness.call(() -> board().playIndex);
            assertTrue(now >= trick);
            trick = now;
            Harness.run(() -> {
                Card pick = null;
                for (Card c : me().mainCards) if (pick == null && me().canPlay(c)) pick = c;
                view(pick == null ? me().mainCards.get(0) : pick).onTap();
                if (pick == null) scene().clearSelectedCard();
                else scene().discardSelected();
            });
            Harness.waitUntil(() -> humanTurn() || over(), 60000);
        }
        Harness.run(() -> {
            PlayerState w = scene().host;
            assertFalse(w.locked);
            // A DUP ending leaves a single active player. Any other ending must be BINHTHUONG
            // after five tricks.
            if (scene().roundType == Table.Formation.DUP) {
                assertEquals(1, board().countActive());
                return;
            }
            assertEquals(Table.Formation.BINHTHUONG, scene().roundType);
            assertEquals(5, board().playIndex);
            for (PlayerState p : board().seatedPlayers) {
                // After five tricks each hand has one card left. No unlocked player may hold a
                // higher card in the slot of the winner's last card.
                Card c = p.mainCards.get(0), best = w.mainCards.get(0);
                assertFalse(!p.locked && c.slot == best.slot && c.getRank() > best.getRank());
            }
        });
    }

    @Test
    public void scoringPaysTheWinnerKeepsTheFloorAndCounts() {
        start(0);
        Harness.run(() -> {
            // Clearing the Timer drops pending scheduled tasks, so none of them runs between the
            // two finishGame calls.
            Timer.instance().clear();
            PlayerState bot = board().seatedPlayers.get(2);
            long botScore = bot.seat.score;
            me().seat.score = 60000;
            prefs().h("KetQuaVan0", 7);
            int played = prefs().l(GameConstants.totalMatchesKey);
            // Bot 2 wins by DUP with the human at 60000: HighScore drops to 50000 and the bot
            // gains 150000. The old KetQuaVan0 value moves to KetQuaVan1, and 0 is recorded for
            // this loss. The winner's seat becomes Host, IsResume is cleared and one more match is
            // counted.
            scene().finishGame(bot, Table.Formation.DUP);
            assertEquals(50000, prefs().g("HighScore"));
            assertEquals(botScore + 150000, bot.seat.score);
            assertEquals(7, prefs().l("KetQuaVan1"));
            assertEquals(0, prefs().l("KetQuaVan0"));
            assertEquals(2, prefs().l("Host"));
            assertEquals(0, prefs().l("IsResume"));
            assertEquals(played + 1, prefs().l(GameConstants.totalMatchesKey));

            me().seat.score = 1000000;
            prefs().h(GameConstants.dailyMoneyEarnedKey, 0);
            prefs().k("isRate", false);
            scene().rateCounter = 2;
            int wins = prefs().l(GameConstants.totalWinsKey);
            // The human wins by ANTRANG from 1000000 and ends at 1180000, while bot 2 loses
            // another 60000. KetQuaVan0 records 1, one more win is counted and daily earnings
            // reach moneyTarget. Starting from rateCounter 2 and isRate false, isRate ends true.
            scene().finishGame(me(), Table.Formation.ANTRANG);
            assertEquals(1180000, prefs().g("HighScore"));
            assertEquals(botScore + 150000 - 60000, bot.seat.score);
            assertEquals(1, prefs().l("KetQuaVan0"));
            assertEquals(wins + 1, prefs().l(GameConstants.totalWinsKey));
            assertEquals(GameConstants.moneyTarget, prefs().l(GameConstants.dailyMoneyEarnedKey));
            assertTrue(prefs().f("isRate"));
        });
    }

    @Test
    public void cardViewsFollowTheirCards() {
        start(0);
        Harness.run(() -> {
            // There are 24 views for the 4 × 6 dealt cards. The human's cards are revealing and
            // run left to right in hand order, while a bot's cards are not revealing.
            assertEquals(24, scene().cardLayer.getChildren().size);
            float x = -1e9f;
            for (Card c : me().mainCards) {
                assertTrue(view(c).revealing);
                assertTrue(view(c).body.getX() > x);
                x = view(c).body.getX();
            }
            assertFalse(view(board().seatedPlayers.get(1).mainCards.get(0)).revealing);
        });
    }

    @Test
    public void theGameInProgressIsSaved() {
        start(0);
        Harness.run(() -> {
            // A dealt game is marked IsResume 1, and each hand is stored under ListHold plus the
            // seat index, in saved's format. Seat 1's hand is read back with
            // Initializer.parseCards.
            assertEquals(1, prefs().l("IsResume"));
            assertEquals(saved(me().mainCards), prefs().j("ListHold0"));
            a<Card> back = new a<>();
            Initializer.parseCards(prefs().j("ListHold1"), back);
            assertEquals(board().seatedPlayers.get(1).mainCards, back);
            Card c = me().mainCards.get(0);
            view(c).onTap();
            scene().discardSelected();
            // After the human leads, its side cards, ",0" for ArrayTung and turn player 1 are
            // saved.
            assertEquals(saved(me().sideCards), prefs().j("ListCardDanh"));
            assertEquals(",0", prefs().j("ArrayTung"));
            assertEquals(1, prefs().l("TurnPlayer"));
        });
    }

    @Test
    public void aSavedGameResumes() {
        start(0);
        // Lambdas may only capture effectively final locals, so the lists are created out here and
        // filled inside the lambdas.
        a<Card> hand = new a<>(), aside = new a<>();
        Harness.run(() -> {
            hand.addAll(me().mainCards);
            GameScreen.instance.showHome();
            assertEquals(hand, me().mainCards);
        });
        Harness.waitUntil(GameSceneTest::humanTurn, 10000);
        Harness.run(() -> {
            Card c = me().mainCards.get(0);
            view(c).onTap();
            scene().discardSelected();
            hand.clear();
            hand.addAll(me().mainCards);
            aside.addAll(me().sideCards);
            GameScreen.instance.showHome();
            assertEquals(hand, me().mainCards);
            assertEquals(aside, board().playedCards);
            assertSame(me(), board().trickPlayers[0]);
            assertEquals(1, board().turnPlayer);
            // The restored deck must hold no card that is still in the hand, and it keeps its 28
            // cards.
            for (Card h : hand) assertFalse(board().deck.contains(h, true));
            assertEquals(28, board().deck.b);
        });
        // Once play has moved on, every card left in the human's hand must have its view in seat
        // 0's hand group.
        Harness.waitUntil(() -> board().turnsInRound >= 2, 10000);
        Harness.run(() -> {
            for (Card h : me().mainCards) assertTrue(scene().slots[0].hand.cards.contains(view(h), true));
        });
    }
}
