/*
 * Holds one player's cards at the table in two collections, mainCards and sideCards, and turns
 * moves on them into callbacks to listeners set from outside. playCard and attackCard move a card
 * from mainCards to sideCards while sideCards holds fewer than four, record it on the Table, then
 * refresh ownership through refreshAllCards and, at playIndex 4, reorder through arrangeCards and
 * updateBoard. Scoring reads the locked flag set by winRound or winRoundDelayed, and addScore
 * saves scores to Preferences. Many methods index mainCards at 0 and 1, so they need at least two
 * cards there.
 */
package app.table;

import app.assets.AssetLoader;
import app.data.GameData;
import app.game.ai.TurnStrategy;
import app.play.GameScene;
import app.play.SoundPlayer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import l.b.a.b0.a;

public class PlayerState {
	public static interface ScoreListener {
		void scoreAdded(int score);
	}
	public static interface ClearListener {
		void clear();
	}
	public static interface FinishListener {
		void finish();
	}
	public static interface StartListener {
		void start();
	}
	public static interface TurnEndListener {
		void turnEnd();
	}
	public static interface ReadyListener {
		void ready();
	}
	public static interface ResetListener {
		void reset();
	}
	public static interface SlotListener {
		void slotChanged(int index);
	}
	public static interface StateListener {
		void stateChanged(int index);
	}
	public static interface CardListener {
		void cardChanged(int index, Card.Slot slot);
	}
	public static interface WinListener {
		void win();
	}
	public static interface LoseListener {
		void lose();
	}
	public static interface BonusListener {
		void bonus();
	}
	/**
	 * Strategy used by playAuto; it must be set through setEffects first, or playAuto throws a
	 * NullPointerException.
	 */
	public TurnStrategy effects;
	public PlayerInfo seat;
	public Table game;
	public int playerIndex;
	public a<Card> mainCards;
	public Array<Card> sideCards;
	/**
	 * Set by winRound and winRoundDelayed and cleared only by reset; it stops checkWinCondition
	 * from firing twice and switches lossMultiplier to its locked formula.
	 */
	public boolean locked = false;
	public SlotListener onSlotChange;
	public StateListener onStateChange;
	public CardListener onCardChange;
	public WinListener onWin;
	public LoseListener onLose;
	public BonusListener onBonus;
	public ReadyListener onReady;
	public ClearListener onClear;
	public ResetListener onReset;
	public StartListener onStart;
	public FinishListener onFinish;
	public TurnEndListener onTurnEnd;
	public ScoreListener onScoreAdded;

	public PlayerState(Table game) {
		mainCards = new a<Card>();
		sideCards = new Array<Card>();
		this.game = game;
	}
	
	public void markDup() {
		if (onFinish != null)
			onFinish.finish();
	}
	
	public void notifyTurnEnd() {
		if (onTurnEnd != null)
			onTurnEnd.turnEnd();
	}
	
	public void showHand() {
		// Gives each card its current position in mainCards as its index.
		for (int i = 0; i < mainCards.size; ++i) {
			Card card = mainCards.get(i);
			card.setIndex(i);
		}
	}
	
	/**
	 * Turns only card 0 face up, fires onStart, then reports card 0's slot at change index 2
	 * through notifyThirdSlot, which also plays a sound.
	 */
	public void revealCards() {
		mainCards.get(0).setFaceUp(true);
		if (onStart != null)
			onStart.start();
		notifyThirdSlot();
	}
	
	public void notifyReset() {
		if (onReset != null)
			onReset.reset();
	}
	
	public void revealFolded() {
		for (Card card : mainCards) {
			card.setFaceUp(true);
			card.setZone(1);
		}
		if (onReady != null)
			onReady.ready();
	}
	
	public void notifyBonus() {
		if (onBonus != null)
			onBonus.bonus();
	}
	
	/**
	 * Slot changes 0 and 2 are sent before the cards are re-owned with state 2, so listeners see
	 * the slots first.
	 */
	public void updateBoard() {
		notifySlotChange(0);
		notifySlotChange(2);
		for (Card card : mainCards) {
			card.setOwner(playerIndex, 2);
			// Cards of players other than the local one (index 0) are shown face up here.
			if (playerIndex != 0)
				card.setFaceUp(true);
		}
		notifyStateChange(2);
		Card card1 = mainCards.get(1);
		// Index 1 is reported only when this player is not trickPlayers[3] and the top of the
		// table's trick cards is mainCards[1]; every other case reports index 0.
		if (game.trickPlayers[3] == this)
			notifyFirstSlot();
		else if (game.getTrickCards().peek() == card1)
			notifySecondSlot();
		else
			notifyFirstSlot();
	}
	
	public void notifyCardChange(int index, Card.Slot slot) {
		if (onCardChange != null)
			onCardChange.cardChanged(index, slot);
	}
	
	public void notifySlotChange(int index) {
		if (onSlotChange != null)
			onSlotChange.slotChanged(index);
	}
	
	/**
	 * Sets locked before refreshing cards, so a later checkWinCondition returns at once.
	 */
	public void winRound() {
		locked = true;
		refreshAllCards();
		SoundPlayer.instance.playClipSound();
		// Math.random() is below 1, so the cast yields 0 or 1 and picks one of two emoticon names.
		GameScene.instance.slots[playerIndex].badge.showBubble(AssetLoader.getRegion(AssetLoader.getEmoticonCryName((int)(Math.random() * 2.0))));
		if (onWin != null)
			onWin.win();
	}
	
	/**
	 * Unlike winRound this plays no sound and shows no bubble; locked is set at once while onWin
	 * runs after duration seconds through the libGDX Timer.
	 */
	public void winRoundDelayed(float duration) {
		locked = true;
		refreshAllCards();
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				if (onWin != null)
					onWin.win();
			}
		}, duration);
	}
	
	public void markWinner() {
		GameScene.instance.slots[playerIndex].badge.showBubble(AssetLoader.getRegion(AssetLoader.getEmoticonSmileName((int)(Math.random() * 2.0))));
		if (onLose != null)
			onLose.lose();
	}
	
	public void notifyStateChange(int index) {
		if (onStateChange != null)
			onStateChange.stateChanged(index);
	}
	
	/**
	 * Main cards get owner state 0 between slot change 0 and state change 0, then side cards the
	 * same with 1.
	 */
	public void refreshAllCards() {
		notifySlotChange(0);
		for (Card card : mainCards)
			card.setOwner(playerIndex, 0);
		notifyStateChange(0);
		notifySlotChange(1);
		for (Card card : sideCards)
			card.setOwner(playerIndex, 1);
		notifyStateChange(1);
	}
	
	public void playCard(Card card) {
		if (card == null) {
			Gdx.app.log("LOI THIEP QUAN", "NULL");
			return;
		}
		
		// A card not in mainCards is ignored, so a repeated call with the same card does nothing.
		if (!mainCards.contains(card, false))
			return;
		
		// With four side cards already, the card stays in mainCards but is still turned, recorded
		// and arranged below.
		if (!isSideFull()) {
			mainCards.removeValue(card, false);
			sideCards.add(card);
		}
		card.setSelected(false);
		// The card goes face down unless it is the local player's and playIndex is 4 or more.
		if (playerIndex != 0 || game.playIndex < 4)
			card.setFaceUp(false);
		refreshAllCards();
		
		// arrangeCards returns at once unless playIndex is 4.
		arrangeCards(card);
		
		if (game.playIndex == 3)
			checkWinCondition();
		
		// At playIndex 4 the zone is set on mainCards[1], not on the played card.
		if (game.playIndex == 4)
			mainCards.get(1).setZone(2);
		else if (game.playIndex < 4)
			card.setZone(1);
		
		game.wonCards.add(card);
		
		arrangeCards(card);
		SoundPlayer.instance.playPlayCard();
		notifyTurnEnd();
	}
	
	/**
	 * Counts by reference how many trickPlayers entries are this object; for example two matching
	 * entries give 2.
	 */
	public int countOwnSlots() {
		int c = 0;	
		for (int i = 0; i < game.trickPlayers.length; ++i) {
			if (game.trickPlayers[i] == this)
				++c;
		}
		return c;
	}
	
	public void notifyFirstSlot() {
		notifyCardChange(0, mainCards.get(1).slot);
	}
	
	public void notifyThirdSlot() {
		notifyCardChange(2, mainCards.get(0).slot);
		SoundPlayer.instance.playDownCards();
	}
	
	public void addCard(Card card) {
		mainCards.add(card);
		notifySlotChange(0);
		for (Card aCard : mainCards)
			aCard.setOwner(playerIndex, 0);
	}
	
	public boolean isSideFull() {
		return sideCards.size >= 4;
	}
	
	/**
	 * At playIndex 4 it clears selection, shows the card and, if the card is not mainCards[1],
	 * passes the first two cards to Table.swap before redrawing through updateBoard.
	 */
	public void arrangeCards(Card card) {
		if (game.playIndex != 4)
			return;
		for (Card aCard : mainCards)
			aCard.setSelected(false);
		card.setFaceUp(true);
		if (mainCards.get(1) != card)
			Table.swap(mainCards, mainCards.get(0), mainCards.get(1));
		updateBoard();
	}
	
	/**
	 * The host may play anything, and so may anyone when no card has been played; otherwise the
	 * slot must match and the rank be strictly higher, so over a rank 5 a rank 5 is refused and a
	 * rank 6 accepted.
	 */
	public boolean canPlay(Card card) {
		Card con = game.getLastPlayedCard();
		if (game.hostIndex == playerIndex)
			return true;
		if (con == null)
			return true;
		else if (con.slot != card.slot)
			return false;
		else
			return con.getRank() < card.getRank();
	}
	
	/**
	 * A win needs four side cards, no earlier win, and this player absent from trickPlayers as
	 * game.contains reports it.
	 */
	public void checkWinCondition() {
		if (sideCards.size < 4)
			return;
		if (locked)
			return;
		if (!game.contains(game.trickPlayers, this)) {
			winRound();
		}
	}
	
	public void reset() {
		mainCards.clear();
		sideCards.clear();
		locked = false;
		if (seat != null)
			seat.load();
	}
	
	/**
	 * Looks only at the first two cards, so the result is 0, 1 or 2.
	 */
	public int countFaceUpCards() {
		int c = 0;
		if (mainCards.get(0).state == 1)
			++c;
		if (mainCards.get(1).state == 1)
			++c;
		return c;
	}
	
	public void notifySecondSlot() {
		notifyCardChange(1, mainCards.get(1).slot);
	}
	
	public void attackCard(Card card) {
		if (card == null) {
			Gdx.app.log("LOI DANH QUAN", "NULL");
			return;
		}
		
		if (!mainCards.contains(card, false))
			return;
		
		// After the first turn of a round, this player shows a smile and the player at
		// trickPlayers[playIndex], if any, shows a cry.
		if (game.turnsInRound > 0) {
			GameScene.instance.slots[playerIndex].badge.showBubble(AssetLoader.getRegion(AssetLoader.getEmoticonSmileName((int)(Math.random() * 2.0))));
			if (game.trickPlayers[game.playIndex] != null)
				GameScene.instance.slots[game.trickPlayers[game.playIndex].playerIndex].badge.showBubble(AssetLoader.getRegion(AssetLoader.getEmoticonCryName((int)(Math.random() * 2.0))));
		}
		
		if (!isSideFull()) {
			mainCards.removeValue(card, false);
			sideCards.add(card);
		}
		card.setSelected(false);
		// Unlike playCard, an attacked card is always face up.
		card.setFaceUp(true);
		if (game.playIndex == 4)
			card.raise();
		refreshAllCards();
		
		// The card is recorded and game.playTurn runs before arrangeCards, so updateBoard reads
		// the trick state after that turn.
		game.playedCards.add(card);
		game.playTurn(this);
		
		arrangeCards(card);
		SoundPlayer.instance.playPlayCard();
		notifyTurnEnd();
	}
	
	/**
	 * Locked: 8 plus 2 per face-up card among the first two, so one gives 10. Otherwise 6 minus
	 * own trick slots, plus 2 if card 0 is face up: two slots and a face-up first give 6. Each
	 * call may fire onBonus again.
	 */
	public int lossMultiplier() {
		if (locked) {
			int faceUp = countFaceUpCards();
			if (faceUp > 0)
				notifyBonus();
			return 8 + faceUp * 2;
		}
		
		int score = 6 - countOwnSlots();
		if (hasFaceUpFirst()) {
			notifyBonus();
			score += 2;
		}
		
		return score;
	}
	
	public boolean hasFaceUpFirst() {
		return mainCards.get(0).state == 1;
	}
	
	/**
	 * The strategy is bound to this player before it plays, so one strategy object can serve
	 * several players.
	 */
	public void playAuto() {
		effects.setTable(this);
		effects.playTurn();
	}
	
	public void setClearListener(ClearListener onClear) {
		this.onClear = onClear;
	}
	
	public void setScoreListener(ScoreListener onScoreAdded) {
		this.onScoreAdded = onScoreAdded;
	}
	
	public void setTurnEndListener(TurnEndListener onTurnEnd) {
		this.onTurnEnd = onTurnEnd;
	}
	
	public void setStartListener(StartListener onStart) {
		this.onStart = onStart;
	}
	
	public void setReadyListener(ReadyListener onReady) {
		this.onReady = onReady;
	}
	
	public void setResetListener(ResetListener onReset) {
		this.onReset = onReset;
	}

	public void setSlotListener(SlotListener onSlotChange) {
		this.onSlotChange = onSlotChange;
	}
	
	public void setStateListener(StateListener onStateChange) {
		this.onStateChange = onStateChange;
	}

	public void setCardListener(CardListener onCardChange) {
		this.onCardChange = onCardChange;
	}

	public void setWinListener(WinListener onWin) {
		this.onWin = onWin;
	}
	
	public void notifyClear() {
		if (onClear != null)
			onClear.clear();
	}
	
	/**
	 * Resets each card and turns it face up before firing onClear.
	 */
	public void showHandType(Table.HandType hand) {
		notifySlotChange(0);
		for (Card card : mainCards) {
			card.reset();
			card.setFaceUp(true);
		}
		notifyClear();
	}

	public void setEffects(TurnStrategy effects) {
		this.effects = effects;
	}
	
	/**
	 * For example a local score of 50200 plus -500 gives 49700 and is raised to 50000.
	 */
	public void addScore(int score) {
		seat.score += score;
		// the local player's score never drops below 50000
		if (playerIndex == 0) {
			if (seat.score < 50000L)
				seat.score = 50000L;
		}
		Preferences prefs = GameData.instance.prefs;
		// The local score is kept under "HighScore" and others under a key ending in their seat
		// number; flush writes them before the reset and score listeners run.
		if (playerIndex == 0) {
			prefs.putLong("HighScore", seat.score);
		} else {
			prefs.putLong("ScoreOfPlayer" + seat.seat, seat.score);
		}
		prefs.flush();
		notifyReset();
		if (onScoreAdded != null)
			onScoreAdded.scoreAdded(score);
	}
}
