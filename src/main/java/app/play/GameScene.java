/*
 * Builds and drives one table of a card game on a libgdx stage. The constructor creates the
 * background, six seats, the dealer row, 52 view cards and the Table model, and leaves state
 * PAUSED. startGame clears the last game, prepares players and calls setupGame. setupGame wires
 * callbacks from each seated PlayerState and each Deck card model to seat rows, view cards and
 * this scene, then deals or restores. From onCardsDealt, turns and rounds advance through Timer
 * tasks (nextTurn, onPlayerDone, nextRound) until an instant win, a DUP, or the round-5 reveal
 * calls finishGame, which settles scores, saves results and shows end dialogs. The static
 * instance, state and selectedCard fields are read by listeners and other screens.
 */
package app.play;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Timer;

import app.assets.AssetLoader;
import app.data.GameData;
import app.game.GameConfig;
import app.util.Initializer;
import app.menu.MenuHelper;
import app.quest.GameConstants;
import game.seats.CardRow;
import game.seats.Seat;
import app.table.Card;
import app.table.Deck;
import app.table.PlayerInfo;
import app.table.PlayerState;
import app.table.Table;
import app.theme.ThemeColors;
import app.transition.Transitions;
import l.b.a.a0.a.e;
import l.b.a.a0.a.k.h;
import l.b.a.b0.a;
import l.b.a.p_2;

public class GameScene extends e {

	/**
	 * Set by the constructor to the most recently built scene.
	 */
	public static GameScene instance;

	public Table 				board;
	public l.b.a.a0.a.k.e background;

	public CardRow dealer;
	public l.b.a.a0.a.k.e arrow;
	public e cardLayer;

	/**
	 * View cards share indexes with Deck.instance.cards. setupGame pairs cards[i] with model i,
	 * and cards[Deck.instance.indexOf(model)] finds a model's view.
	 */
	public game.seats.Card[] cards;
	/**
	 * Static, so it is shared by all scenes. Non-null means the local player has a card face up;
	 * markPlayableCards, discardSelected and clearSelectedCard all check it.
	 */
	public static Card selectedCard;

	/**
	 * Static like selectedCard. It is PAUSED from construction and becomes PLAYING in startGame
	 * once the high-score check passes.
	 */
	public static GameState state;
	/**
	 * Winner of the finished game, set by finishGame and cleared by clearTable. The sound, banner,
	 * stats and end dialogs compare its playerIndex with 0, the player that playBotTurn never
	 * auto-plays.
	 */
	public PlayerState host;
	/**
	 * How the last game ended. It is set by finishGame before any score is added, so showScore can
	 * choose its icon from it.
	 */
	public Table.Formation roundType;

	/**
	 * Actors added through addEffect so clearEffects can remove them in groups: call texts go in
	 * effects, score labels and icons in textEffects, and showVangTung icons in vangTungEffects.
	 */
	public a<l.b.a.a0.a.b> effects;
	public a<l.b.a.a0.a.b> textEffects;
	public a<l.b.a.a0.a.b> vangTungEffects;

	/**
	 * Games finished in this scene's lifetime. After the increment it is passed to the platform's
	 * onGameEnd.
	 */
	public int winCount = 0;

	/**
	 * Seats in play order. arrangeSeats refills it from activePlayers so that the first
	 * NumberPlayer entries are the seats in use.
	 */
	public Seat[] slots;

	/**
	 * Built by pickPlayerNumbers. preparePlayers rebuilds the player infos only when this is null
	 * or its b differs from the NumberPlayer setting.
	 */
	public a<Integer> playerNumbers;

	/**
	 * All six seats in creation order, copied once in setupSeats and never reordered. It is the
	 * fixed reference for arrangeSeats and updateSeatVisibility.
	 */
	public Seat[] activePlayers;

	/**
	 * Only increased while rated is false. The increment that takes it past 2 opens the rate
	 * dialog in updateStats.
	 */
	public int rateCounter = 0;
	public boolean rated = false;

	public enum GameState {
		PAUSED, PLAYING
	}

	/**
	 * Uses the stored ScoreBet preference as the index of the bet in createBetValues.
	 */
	public static int getBet() {
		return GameScreen.createBetValues().get(GameData.instance.prefs.l("ScoreBet"));
	}

	public GameScene() {
		instance = this;
		Initializer.init();
		new GameData();
		new ThemeColors();
		// Must come before setupSeats, because createSeats calls background.D0().
		createBackground();

		slots = new Seat[6];
		setupSeats();
		createCardLayer();

		arrow = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgArrow"));
		arrow.s0(arrow.J() * 0.5f, arrow.z() * 0.5f);

		effects = new a<>();
		vangTungEffects = new a<>();
		textEffects = new a<>();

		// getBet reads GameData.instance, so this has to follow new GameData().
		board = new Table(getBet(), 6, false);
		onCreated();
		// Stays PAUSED until startGame switches it to PLAYING.
		state = GameState.PAUSED;
	}

	public final void createBackground() {
		background = new l.b.a.a0.a.k.e(AssetLoader.loadRegion("UI/backgroundGamePlay.jpg"));
		background.s0(GameConfig.width, GameConfig.height);
		// The offset is minus half the configured size on each axis, e.g. -640 and -360 for a 1280
		// by 720 config.
		background.n0(-GameConfig.width / 2, -GameConfig.height / 2);
		F0(background);
	}

	public void preparePlayers() {
		// Reuses the existing PlayerInfos unless none exist yet or the player-count setting no
		// longer matches the count b of playerNumbers.
		if (playerNumbers == null || !(playerNumbers.b == GameData.instance.prefs.l("NumberPlayer"))) {
			createPlayerInfos();
			arrangeSeats();
		}
	}

	public void setupSeats() {
		createSeats();
		layoutSeats();
		// Copied before any arrangeSeats call changes the order of slots.
		activePlayers = Arrays.copyOf(slots, slots.length);
	}

	public void layoutSeats() {
		for (int i = 0; i < 6; i++) {
			layoutSeat(slots[i]);
		}
	}

	public void layoutSeat(Seat slot) {
		// Seat 0's rows sit at fixed heights above the screen bottom: hand at 130, bonus row at
		// 240, table row at 340. The other seats place rows from slot.badge.K() and M(). Seats 1
		// and 2 subtract 150 for the hand and 250 for the rows, seats 4 and 5 add them, and seat 3
		// lowers its rows by 120.
		switch (slot.seat) {
		case 0:
			slot.hand.n0(0, (-GameConfig.height / 2) + 130);
			slot.tableRow.n0(0, (-GameConfig.height / 2) + 340);
			slot.bonusRow.n0(0, (-GameConfig.height / 2) + 240);
			break;
		case 1:
			slot.hand.n0(slot.badge.K() - 150, slot.badge.M());
			slot.tableRow.n0(slot.badge.K() - 250, slot.badge.M());
			slot.bonusRow.n0(slot.badge.K() - 250, slot.badge.M());
			break;
		case 2:
			slot.hand.n0(slot.badge.K() - 150, slot.badge.M());
			slot.tableRow.n0(slot.badge.K() - 250, slot.badge.M());
			slot.bonusRow.n0(slot.badge.K() - 250, slot.badge.M());
			break;
		case 3:
			slot.hand.n0(0, slot.badge.M());
			slot.tableRow.n0(0, slot.badge.M() - 120);
			slot.bonusRow.n0(0, slot.badge.M() - 120);
			break;
		case 4:
			slot.hand.n0(slot.badge.K() + 150, slot.badge.M());
			slot.tableRow.n0(slot.badge.K() + 250, slot.badge.M());
			slot.bonusRow.n0(slot.badge.K() + 250, slot.badge.M());
			break;
		case 5:
			slot.hand.n0(slot.badge.K() + 150, slot.badge.M());
			slot.tableRow.n0(slot.badge.K() + 250, slot.badge.M());
			slot.bonusRow.n0(slot.badge.K() + 250, slot.badge.M());
			break;
		}
		slot.updateLayout();
	}

	public void markPlayedCards() {
		// Stops one short of b, so the newest played card keeps its zone while every earlier one
		// gets zone 1.
		for (int i = 0; i < board.playedCards.b - 1; i++) {
			board.playedCards.get(i).setZone(1);
		}
	}

	public void arrangeSeats() {
		slots = Arrays.copyOf(activePlayers, activePlayers.length);
		// Puts the seats in use in slots 0 to n-1. With 3 players slots becomes seats 0, 2, 4 (the
		// tail stays 3, 4, 5), with 2 players seats 0 and 3, and with 6 players the creation order
		// is kept.
		switch (GameData.instance.prefs.l("NumberPlayer")) {
		case 2:
			assignSeat(1, 3);
			break;
		case 3:
			assignSeat(1, 2);
			assignSeat(2, 4);
			break;
		case 4:
			assignSeat(1, 2);
			assignSeat(2, 3);
			assignSeat(3, 4);
			break;
		case 5:
			assignSeat(3, 4);
			assignSeat(4, 5);
			break;
		}
		// Shows each seat found among slots[0..NumberPlayer-1] and hides the rest.
		updateSeatVisibility(GameData.instance.prefs.l("NumberPlayer"));
	}

	public void assignSeat(int a, int b) {
		slots[a] = activePlayers[b];
	}

	/**
	 * Compares by reference against only the first number entries of slots, so duplicates later in
	 * slots don't count.
	 */
	public boolean isActiveSeat(int number, int i) {
		for (int j = 0; j < number; j++) {
			if (activePlayers[i] == slots[j])
				return true;
		}
		return false;
	}

	public void updateSeatVisibility(int number) {
		for (int j = 0; j < activePlayers.length; j++) {
			if (!isActiveSeat(number, j)) {
				activePlayers[j].v0(false);
			} else {
				activePlayers[j].v0(true);
			}
		}
	}

	public void createSeats() {
		for (int j = 0; j < 6; j++) {
			slots[j] = new Seat(j);
			F0(slots[j]);
			slots[j].D0();
		}

		dealer = new CardRow(1.3f);
		dealer.n0(0, 100);
		F0(dealer);
		dealer.D0();

		background.D0();
	}

	public void showArrow(final game.seats.Card a) {
		arrow.v0(true);
		// The arrow is re-parented onto the given card on every call, then placed 300 units higher
		// in y than the card body's N(1).
		if (arrow.P())
			arrow.D().S0(arrow);
		a.F0(arrow);
		arrow.o0(a.body.L(1), a.body.N(1) + 300, 1);
	}

	/**
	 * Starts with 0, then adds values 1 to 12 from rand.nextInt(12)+1, redrawing while
	 * numbers.q(number, false) holds, until b reaches NumberPlayer; for 3 players the result could
	 * be 0, 7, 2.
	 */
	public a<Integer> pickPlayerNumbers() {
		a<Integer> numbers = new a<>();
		int countPlayers = GameData.instance.prefs.l("NumberPlayer");
		Random rand = new Random();

		numbers.e(0);
		while (numbers.b < countPlayers) {
			int number;
			do {
				number = rand.nextInt(12) + 1;
			} while (numbers.q(number, false));

			numbers.e(number);
		}
		return numbers;
	}

	public a<PlayerInfo> players2;

	/**
	 * One PlayerInfo per picked number, in the same order. setupGame hands players2.get(j) to the
	 * j-th seated player.
	 */
	public final void createPlayerInfos() {
		playerNumbers = pickPlayerNumbers();
		players2 = new a<>();
		for (int i = 0; i < playerNumbers.b; i++)
			players2.e(new PlayerInfo(playerNumbers.get(i)));

	}

	public void createCardLayer() {
		cardLayer = new e();
		F0(cardLayer);

		cards = new game.seats.Card[52];
		createCards();
	}

	public void createCards() {
		for (int a = 0; a < cards.length; a++) {
			game.seats.Card card = new game.seats.Card();
			card.body.n0(cardLayer.K() - card.body.J() / 2, cardLayer.M() - card.body.z() / 2);
			cards[a] = card;
		}
	}

	public void relayout() {
		background.s0(GameConfig.width, GameConfig.height);
		background.o0(0, 0, 1);

		for (int a = 0; a < 6; a++)
			layoutSeat(slots[a]);
	}

	public void markPlayableCards() {
		// Skipped while a card is face up. Otherwise each card that canPlay accepts is
		// highlighted, and the other cards are left untouched.
		if (selectedCard != null)
			return;

		PlayerState human = board.localPlayer();
		a<Card> active;

		Card card;
		boolean playable;
		Iterator<Card> e;

		active = human.mainCards;
		e = active.iterator();
		while (e.hasNext()) {
			card = e.next();
			playable = human.canPlay(card);
			if (playable)
				card.highlight();
		}
	}

	/**
	 * Acts only on playerIndex 0's turn, when that player isn't locked and playIndex is at most 4.
	 * With a face-up card, the play button follows canPlay. The card button is enabled when
	 * hostIndex isn't 0, but disabled again in round 4 if the card is playable. With no card, both
	 * buttons are disabled.
	 */
	public void updateButtonStates() {
		if (board.currentPlayer().playerIndex != 0)
			return;
		if (board.localPlayer().locked)
			return;
		if (board.playIndex > 4)
			return;

		if (selectedCard != null) {
			if (board.localPlayer().canPlay(selectedCard)) {
				setButtonEnabled(GameScreen.instance.menuPanel.playButton, true);
			} else {
				setButtonEnabled(GameScreen.instance.menuPanel.playButton, false);
			}

			if (!(board.hostIndex == 0)) {
				setButtonEnabled(GameScreen.instance.menuPanel.cardButton, true);
			}
			if (board.playIndex == 4 && board.localPlayer().canPlay(selectedCard)) {
				setButtonEnabled(GameScreen.instance.menuPanel.cardButton, false);
			}
		} else {
			selectedCard = null;
			setButtonsEnabled(false);
		}
	}

	/**
	 * false restores the default images btnDanh and btnThiep. true is passed once playIndex
	 * reaches 4: with hostIndex 0 only the play button changes to btnChung; otherwise play becomes
	 * btnCup and card becomes btnChung.
	 */
	public void updateButtonTextures(boolean changeForClient) {
		if (!changeForClient) {
			Transitions.setButtonImage(GameScreen.instance.menuPanel.playButton, AssetLoader.getRegion("btnDanh"));
			Transitions.setButtonImage(GameScreen.instance.menuPanel.cardButton, AssetLoader.getRegion("btnThiep"));
		} else {
			if (board.hostIndex == 0) {
				Transitions.setButtonImage(GameScreen.instance.menuPanel.playButton, AssetLoader.getRegion("btnChung"));
			} else {
				Transitions.setButtonImage(GameScreen.instance.menuPanel.playButton, AssetLoader.getRegion("btnCup"));
				Transitions.setButtonImage(GameScreen.instance.menuPanel.cardButton, AssetLoader.getRegion("btnChung"));
				l.b.a.i_2.a.log("TextureCup", "change");
				l.b.a.i_2.a.log("TextureChung", "change");
			}
		}

	}

	/**
	 * Keeping the actor in a list lets clearEffects later hand each one to S0 and empty the list.
	 */
	public void addEffect(a<l.b.a.a0.a.b> list, l.b.a.a0.a.b actor) {
		list.e(actor);
		F0(actor);
	}

	/**
	 * Returns without scheduling anything once board.running is false, which ends the chain of
	 * turns.
	 */
	public void nextTurn() {
		if (!board.running)
			return;
		board.prepareTurn();
		beforeTurn();

		// A bot moves after 1 second; playerIndex 0 gets 0.1 seconds, and playBotTurn does nothing
		// for that player anyway.
		final float[] delay = { 1 };
		if (board.currentPlayer().playerIndex != 0) {
			setButtonsVisible(false);
		} else {
			setButtonsVisible(true);
			delay[0] = 0.1f;
			updateButtonStates();
			// With hostIndex 0 the card button is hidden; otherwise the playable cards are
			// highlighted.
			if (board.hostIndex == 0)
				GameScreen.instance.menuPanel.cardButton.v0(false);
			if (!(board.hostIndex == 0)) {
				markPlayableCards();
			}
		}

		// Scheduled on every turn. playBotTurn re-reads the current player when it fires and acts
		// only for a non-zero playerIndex.
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				playBotTurn();
			}
		}, delay[0]);
	}

	public void playBotTurn() {
		PlayerState next = board.currentPlayer();
		if (next.playerIndex != 0)
			next.playAuto();
	}

	/**
	 * Sends the face-up card through attackCard. In round 5 the buttons are hidden, and the
	 * selection and arrow are always cleared afterwards.
	 */
	public void discardSelected() {
		if (selectedCard == null)
			return;
		board.localPlayer().attackCard(selectedCard);
		if (board.playIndex == 5)
			setButtonsVisible(false);
		selectedCard = null;
		arrow.v0(false);
	}

	/**
	 * Same path as discardSelected, but through playCard.
	 */
	public void clearSelectedCard() {
		if (selectedCard == null)
			return;
		board.localPlayer().playCard(selectedCard);
		if (board.playIndex == 5)
			setButtonsVisible(false);
		selectedCard = null;
		arrow.v0(false);
	}

	/**
	 * Empty hooks: beforeTurn is called in nextTurn right after prepareTurn, and onCreated at the
	 * end of the constructor, before state is set.
	 */
	public void beforeTurn() {
	}

	public void onCreated() {
	}

	public void setButtonsVisible(boolean enable) {
		GameScreen.instance.menuPanel.playButton.v0(enable);
		GameScreen.instance.menuPanel.cardButton.v0(enable);
	}

	public void setButtonsEnabled(boolean enable) {
		setButtonEnabled(GameScreen.instance.menuPanel.playButton, enable);
		setButtonEnabled(GameScreen.instance.menuPanel.cardButton, enable);
	}

	/**
	 * Disabling turns touch off and passes theme colour 2 to i0; enabling turns touch back on and
	 * passes colour 0.
	 */
	public void setButtonEnabled(l.b.a.a0.a.k.a button, boolean enable) {
		Color textColor = enable ? ThemeColors.instance.colors[0] : ThemeColors.instance.colors[2];
		if (!enable)
			button.u0(Touchable.disabled);
		else
			button.u0(Touchable.enabled);

		button.i0(textColor);
	}

	/**
	 * value picks the row. Row 2 is stacked and refreshed for every seat. Seat 0 centres row 0 at
	 * 0.9 and other rows at 0.5. Other seats stack row 0 and lay out row 1 by playerName: right
	 * side for Player1 and Player2, left for Player4 and Player5, centred for Player3, and no
	 * change for any other name.
	 */
	public void arrangeRow(Seat slot, int value) {
		CardRow row = slot.getRow(value);
		if (value == 2) {
			row.stack();
			row.refresh();
		} else {
			if (slot.seat == 0) {
				if (value == 0) {
					row.arrangeCentered(0.9f);
				} else {
					row.arrangeCentered(0.5f);
				}
			} else {
				if (value == 0) {
					row.stack();
				} else if (value == 1) {
					if (slot.playerName.equals("Player1") || slot.playerName.equals("Player2")) {
						row.arrangeRightSide(0.5f);
					} else if (slot.playerName.equals("Player4") || slot.playerName.equals("Player5")) {
						row.arrangeLeftSide(0.5f);
					} else if (slot.playerName.equals("Player3")) {
						row.arrangeCentered(0.5f);
					}
				}
			}
		}
	}

	public boolean canPlay(int servePlayerNumber, int slot) {
		return false;
	}

	@Override
	public void j(float deltaTime) {

		// Android back key
		if (l.b.a.i_2.d.h(Input.Keys.BACK))
			GameScreen.instance.handlePendingInput();

		super.j(deltaTime);
	}

	/**
	 * If isHighScoreEnough fails, only the betting panel is shown and state stays as it was.
	 * Otherwise clearTable runs first, and preparePlayers must precede setupGame, which reads
	 * players2 for each seat.
	 */
	public void startGame(boolean loaded) {
		if (!GameScreen.instance.isHighScoreEnough()) {
			MenuHelper.prepare();
			GameScreen.instance.playerPanel.showBetting();
			GameScreen.instance.playerPanel.refresh();
			return;
		}
		state = GameState.PLAYING;
		clearTable();
		GameScreen.instance.menuPanel.updateBetAmount();
		updateButtonTextures(false);
		preparePlayers();
		resetButtons();
		setupGame(loaded);
		if (!loaded) {
			GameData.instance.prefs.h("IsResume", 0);
			GameData.instance.prefs.flush();
		}
		refreshPlayers();
	}

	public void clearTable() {
		// Drops all pending Timer tasks, so delayed turns, reveals and dialogs from the last game
		// can't fire during the new one.
		Timer.instance().clear();
		selectedCard = null;
		arrow.v0(false);
		dealer.J0();
		dealer.cards.clear();
		GameScreen.instance.menuPanel.chipStack.v0(false);
		clearEffects(vangTungEffects);
		clearEffects(textEffects);
		clearEffects(effects);
		for (game.seats.Card card : cards) {
			card.reset();
		}
		for (Seat slot : slots) {
			slot.reset();
		}
		host = null;
		roundType = null;
		resetButtons();
		GameScreen.instance.menuPanel.removeVictoryEffect();
	}

	public void setupGame(boolean loaded) {

		board.reset();

		for (int i = 0; i < cards.length; i++) {
			final game.seats.Card card = cards[i];
			cardLayer.F0(card);
		}

		if (!loaded) {
			GameData.instance.prefs.h("IsResume", 0);
			GameData.instance.prefs.flush();
		}
		// Table callbacks: a round end leads to onCardsDealt, an update to onRoundUpdate.
		board.setRoundListener(new Table.RoundListener() {
			@Override
			public void onRoundEnd() {
				onCardsDealt();
			}
		});

		board.setUpdateListener(new Table.UpdateListener() {
			@Override
			public void onUpdate() {
				onRoundUpdate();
			}
		});

		GameData.instance.prefs.l("NumberPlayer");
		// Seated player j is drawn at slots[j], so seatedPlayers order must match the slot order
		// set by arrangeSeats. Each listener below captures that slot and player.
		for (int j = 0; j < board.seatedPlayers.b; j++) {
			final Seat slot = slots[j];
			final PlayerState player;

			player = board.seatedPlayers.get(j);
			// The player's PlayerInfo is stored in seat; onReset shows it on the badge.
			player.seat = players2.get(j);
			player.setSlotListener(new PlayerState.SlotListener() {
				@Override
				public void slotChanged(int slotIndex) {
					slot.showStatus(slotIndex);
				}
			});

			player.setStateListener(new PlayerState.StateListener() {
				@Override
				public void stateChanged(int index) {
					// index names the row to rearrange, handled as 0, 1 or 2 in arrangeRow.
					arrangeRow(slot, index);

				}
			});

			player.setTurnEndListener(new PlayerState.TurnEndListener() {
				@Override
				public void turnEnd() {
					onPlayerDone();
				}
			});

			player.setCardListener(new PlayerState.CardListener() {

				@Override
				public void cardChanged(int type, Card.Slot suit) {
					showCallText(type, suit, slot);
				}

			});
			player.setStartListener(new PlayerState.StartListener() {

				@Override
				public void start() {
					slot.getRow(2).arrangeCentered(0.5f);
					slot.getRow(2).refresh();

				}
			});

			player.setReadyListener(new PlayerState.ReadyListener() {

				@Override
				public void ready() {
					// playerIndex 0 is skipped, and its row 0 keeps the layout it already has.
					if (player.playerIndex == 0)
						return;
					slot.getRow(0).arrangeCentered(0.5f);
				}
			});

			player.setWinListener(new PlayerState.WinListener() {

				@Override
				public void win() {
					showVangTung(slot);
				}
			});

			player.setScoreListener(new PlayerState.ScoreListener() {

				@Override
				public void scoreAdded(int score) {
					showScore(slot, player, score);
					// Only playerIndex 0's results feed the daily money progress, and
					// addScoreProgress ignores losses.
					if (player.playerIndex == 0) {
						addScoreProgress(score);
					}
				}
			});

			player.setResetListener(new PlayerState.ResetListener() {

				@Override
				public void reset() {
					slot.badge.setData(player.seat);
				}
			});

			player.setClearListener(new PlayerState.ClearListener() {

				@Override
				public void clear() {
					dealer.arrangeCentered(0.75f);
				}
			});
		}

		// Card models and view cards are paired by index, so Deck.instance.cards.b must not exceed
		// 52.
		for (int i = 0; i < Deck.instance.cards.b; i++) {
			final game.seats.Card card = cards[i];
			// Spreads the pile by 0.4 and 0.6 per index; index 10 gets 4 and 6.
			card.body.o0(i * 0.4f, i * 0.6f, 1);
			card.E0();
			final Card model = Deck.instance.cards.get(i);

			model.setPlaceListener(new Card.PlaceListener() {
				@Override
				public void onPlace(int slotIndex, int value) {
					slots[slotIndex].getRow(value).addCard(card);
				}
			});

			model.setSelectListener(new Card.SelectListener() {
				@Override
				public void onSelect(boolean selected) {
					card.setSelected(selected, model);
				}
			});

			model.setPlayListener(new Card.PlayListener() {
				@Override
				public void onPlay(int value) {
					card.play(model, value);
				}
			});

			model.setDealListener(new Card.DealListener() {
				@Override
				public void onDeal() {
					showArrow(card);
				}
			});

			model.setChangeListener(new Card.ChangeListener() {
				@Override
				public void onChange(int newValue) {
					card.setSkin(newValue);
				}
			});

			model.setMoveListener(new CardMoveListener(this, card));

			model.setResetListener(new Card.ResetListener() {
				@Override
				public void onReset() {
					card.restore();
				}
			});

			model.setCollectListener(new Card.CollectListener() {
				@Override
				public void onCollect() {
					dealer.addCard(card);
				}
			});

			model.setStateListener(new Card.StateListener() {
				@Override
				public void onState(boolean up) {
					card.setState(up);
				}
			});

			// Face up makes this card's model the static selectedCard and points the arrow at the
			// card; face down clears both. In either case the buttons are re-evaluated.
			card.setFlipListener(new game.seats.Card.FlipListener() {
				@Override
				public void onFlip(boolean faceUp) {
					if (faceUp) {
						selectedCard = model;
						showArrow(card);
					} else {
						selectedCard = null;
						arrow.v0(false);
					}
					updateButtonStates();
				}
			});
		}

		// Second pass over only the cards still in board.deck, mapped back to views through
		// Deck.instance.indexOf and offset by their position in board.deck.
		for (int i = 0; i < board.deck.b; i++) {
			final game.seats.Card card = cards[Deck.instance.indexOf(board.deck.get(i))];
			card.body.o0(i * 0.4f, i * 0.6f, 1);
			card.E0();
		}

		// A new game deals; a loaded one restores the saved table and then resumes it.
		if (!loaded) {
			board.deal();
		} else {
			board.restore();
			board.resume();
		}
	}

	/**
	 * Timeline after dealing: at 1.2 seconds seat 0 shows its hand, at 2.5 the local hand is
	 * sorted and refreshed, and at 3.0 the first turn starts and seat 0's cards are marked
	 * selected. An instant win returns before the last two are scheduled.
	 */
	public void onCardsDealt() {
		for (Card j : board.deck) {
			j.setRaised(false);
		}

		for (int j = 0; j < board.seatedPlayers.b; j++) {
			PlayerState player = board.seatedPlayers.get(j);
			// Non-zero players refresh now; seat 0's cards wait for showHand.
			if (player.playerIndex == 0)
				continue;

			player.refreshAllCards();
		}

		slots[0].hand.arrangeSpread(0.9f);

		for (game.seats.Card card : cards) {
			card.body.k(Actions.rotateTo(0, 0.5f));
		}

		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				board.seatedPlayers.get(0).showHand();
			}
		}, 1.2f);

		if (checkInstantWin())
			return;

		showRoundImage();
		board.prepareTurn();

		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				// Each delayed task re-checks running, since the game may have been stopped before
				// it fires.
				if (!board.running)
					return;
				Table.sort(board.localPlayer().mainCards, false);
				board.localPlayer().refreshAllCards();
			}
		}, 2.5f);
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				if (!board.running)
					return;
				nextTurn();

				Iterator<Card> e = board.seatedPlayers.get(0).mainCards.iterator();
				while (e.hasNext()) {
					e.next().setSelected(true);
				}
			}
		}, 3.0f);

		GameScreen.instance.menuPanel.chipStack.v0(true);
	}

	/**
	 * Applies only when every seated player holds exactly 6 main cards; otherwise it returns false
	 * at once. Players whose classifyHand isn't KHONGANTRANG become candidates, and compareHands
	 * picks the strongest. A tie keeps the earlier player, since the winner changes only on a
	 * result below 0.
	 */
	public boolean checkInstantWin() {
		a<PlayerState> players = new a<>();
		for (PlayerState player : board.seatedPlayers) {
			if (player.mainCards.b != 6)
				return false;
			if (board.classifyHand(player) != Table.HandType.KHONGANTRANG)
				players.e(player);
		}
		if (players.b == 0)
			return false;

		PlayerState win = players.get(0);
		if (players.b > 1) {
			int z = 1;
			while (z < players.b) {

				if (board.compareHands(win, players.get(z)) < 0)
					win = players.get(z);

				z++;
			}
		}

		Table.sort(win.mainCards, false);

		final PlayerState finalwin = win;
		// The finish is delayed 3 seconds, but true is returned right away so onCardsDealt skips
		// the normal round start.
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				finalwin.showHandType(board.classifyHand(finalwin));
				finishGame(finalwin, Table.Formation.ANTRANG);
			}
		}, 3.0f);
		refreshPlayers();

		return true;
	}

	/**
	 * Losers pay the winner. ANTRANG costs each 12 times seed, DUP 10 times seed, and BINHTHUONG
	 * seed times lossMultiplier. With seed 100 and 4 players in ANTRANG, each of 3 losers gets
	 * -1200 and the winner +3600. Any other formation moves nothing.
	 */
	public void finishGame(PlayerState currentP, Table.Formation g) {
		host = currentP;
		roundType = g;
		showResultBanner(roundType);
		clearEffects(effects);
		clearEffects(vangTungEffects);

		int valuePerSlot = board.seed;
		int uValue = 0;
		if (roundType == Table.Formation.ANTRANG) {
			valuePerSlot *= 12;

			for (PlayerState k : board.seatedPlayers) {
				if (k == currentP)
					continue;

				k.addScore(-valuePerSlot);
				uValue += valuePerSlot;
			}
		} else if (roundType == Table.Formation.BINHTHUONG) {
			for (PlayerState k : board.seatedPlayers) {
				if (k == currentP)
					continue;

				int skor = k.lossMultiplier();
				skor *= valuePerSlot;

				k.addScore(-skor);
				uValue += skor;
			}
		} else if (roundType == Table.Formation.DUP) {
			valuePerSlot *= 10;
			for (PlayerState k : board.seatedPlayers) {
				if (k == currentP)
					continue;

				k.addScore(-valuePerSlot);
				uValue += valuePerSlot;
			}
		}

		currentP.addScore(uValue);

		refreshPlayers();
		showGameOverImage();

		// saveResult writes without flushing; onGameOver runs after it and flushes.
		playResultSound(roundType);
		saveResult(currentP);
		showEndDialogs(uValue);
		onGameOver();
	}

	public void refreshPlayers() {
		for (PlayerState player : board.seatedPlayers) {
			player.notifyReset();
		}
	}

	public void playResultSound(Table.Formation roundType) {
		// The win sound and effect play when playerIndex 0 wins or the game ended in ANTRANG. The
		// lose sound plays only when a bot wins another way.
		if (host.playerIndex != 0 && roundType != Table.Formation.ANTRANG) {
			SoundPlayer.instance.playLose();
		} else {
			GameScreen.instance.menuPanel.showVictoryEffect();
			SoundPlayer.instance.playWin();
		}
	}

	/**
	 * Reads host.playerIndex, so host must already be set, as finishGame does first.
	 */
	public void onGameOver() {
		board.state = Table.GameState.OVER;
		GameData.instance.prefs.h("IsResume", 0);
		GameData.instance.prefs.h("Host", host.playerIndex);
		GameData.instance.prefs.flush();

		updateQuests();
		updateStats();
		resetButtons();

		int winBeNAO = winCount + 1;
		winCount = winBeNAO;
		GameConfig.platform.onGameEnd(winBeNAO);
	}

	/**
	 * Runs 2 seconds after the end. A win by playerIndex 0 raises countWin0, and on reaching 2
	 * resets it and shows a reward dialog chosen by the platform's showBigWin. A loss shows
	 * notEnoughMoneyDialog while HighScore is under 100000. The new-game button fades in even if
	 * the dialog step throws.
	 */
	public void showEndDialogs(final int uValue) {
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				try {
					if (host.playerIndex == 0) {
						int winBeNAO = GameData.instance.prefs.d("countWin0", 0);
						winBeNAO++;
						GameData.instance.prefs.h("countWin0", winBeNAO);

						if (winBeNAO >= 2) {
							GameData.instance.prefs.h("countWin0", 0);
							if (GameConfig.platform.getInt("showBigWin", 0) == 0)
								GameScreen.instance.doubleRewardDialog.showWithReward(uValue);
							else
								GameScreen.instance.countdownAdDialog.show(uValue);

						}
					} else {
						if (GameData.instance.prefs.g("HighScore") < 100000L) {
							GameScreen.instance.notEnoughMoneyDialog.show();
						}
					}
				} catch (Exception e) {

				}

				GameScreen.instance.menuPanel.newGameButton.v0(true);
				GameScreen.instance.menuPanel.newGameButton.k(Actions.sequence(Actions.alpha(0), Actions.fadeIn(1)));
			}
		}, 2.0f);
	}

	/**
	 * Only positive gains count, and the stored total is capped at moneyTarget. For example, a
	 * total 10 below the cap plus a gain of 50 is stored as the cap.
	 */
	public void addScoreProgress(int uValue) {
		String key = GameConstants.dailyMoneyEarnedKey;
		if (uValue <= 0)
			return;

		p_2 prefs = GameData.instance.prefs;
		int a = prefs.l(key);
		if (a >= GameConstants.moneyTarget)
			return;

		if (uValue > 0)
			a += uValue;

		if (a >= GameConstants.moneyTarget)
			a = GameConstants.moneyTarget;

		prefs.h(key, a);
		prefs.flush();
	}

	/**
	 * Each finished game raises the match total. A win by playerIndex 0 also raises the win total
	 * and may open the rate dialog.
	 */
	public void updateStats() {
		p_2 prefs = GameData.instance.prefs;
		String key = GameConstants.totalMatchesKey;

		int gameCount = prefs.l(key) + 1;
		prefs.h(key, gameCount);
		if (host.playerIndex == 0) {
			key = GameConstants.totalWinsKey;
			// This local shadows the field winCount; the field changes only in onGameOver.
			int winCount = prefs.l(key) + 1;
			prefs.h(key, winCount);

			rated = prefs.f("isRate");
			if (!rated && ++rateCounter > 2) {
				Transitions.show(GameScreen.instance.rateDialog);
				rated = true;
				prefs.k("isRate", true);
				prefs.flush();
			}
		}
		prefs.flush();

	}

	/**
	 * Three daily counters, each raised by one only while below its limit so it stops there:
	 * matches and match progress use loginRewardLimit, and wins by playerIndex 0 use
	 * dailyRewardLimit.
	 */
	public void updateQuests() {
		p_2 prefs = GameData.instance.prefs;
		String key = GameConstants.dailyMatchCountKey;

		int a = prefs.l(key);
		if (a < GameConstants.loginRewardLimit) {
			a = a + 1;
			prefs.h(key, a);
		}

		if (host != null && host.playerIndex == 0) {
			key = GameConstants.dailyWinCountKey;
			a = prefs.l(key);
			if (a < GameConstants.dailyRewardLimit) {
				a = a + 1;
				prefs.h(key, a);
			}
		}
		key = GameConstants.matchProgressKey;
		a = prefs.l(key);
		if (a < GameConstants.loginRewardLimit) {
			a = a + 1;
			prefs.h(key, a);
		}
		prefs.flush();
	}

	public void saveResult(PlayerState currentP) {
		p_2 prefs = GameData.instance.prefs;
		// shift the stored results of the last ten games by one
		for (int i = 9; i >= 1; i--) {
			// Runs from 9 down so each value is copied before its key is overwritten: the old
			// KetQuaVan8 moves to 9 and the old 9 is dropped.
			prefs.h("KetQuaVan" + i, prefs.l("KetQuaVan" + (i - 1)));
			prefs.flush();
		}
		// 1 for a win by playerIndex 0, otherwise 0.
		prefs.h("KetQuaVan0", currentP.playerIndex == 0 ? 1 : 0);
	}

	/**
	 * Counts the 1s among the first length stored results; saveResult keeps keys 0 to 9.
	 */
	public int countWonRounds(int length) {
		int dup = 0;
		for (int i = 0; i < length; i++) {
			if (GameData.instance.prefs.l("KetQuaVan" + i) == 1)
				dup++;
		}
		return dup;
	}

	public void resetButtons() {
		GameScreen.instance.menuPanel.newGameButton.v0(false);
		GameScreen.instance.menuPanel.playButton.v0(false);
		GameScreen.instance.menuPanel.cardButton.v0(false);
		Transitions.setButtonImage(GameScreen.instance.menuPanel.playButton, AssetLoader.getRegion("btnDanh"));
		Transitions.setButtonImage(GameScreen.instance.menuPanel.cardButton, AssetLoader.getRegion("btnThiep"));
	}

	/**
	 * Starts from trickPlayers[4] and checks unlocked players in order. It switches to a player
	 * whose first main card has the same slot and a higher rank than the current best's first
	 * card, so a card of another slot never takes over. Each unlocked player's first card gets
	 * zone 2, then the winner's gets 0.
	 */
	public void decideWinner() {
		PlayerState aStar = board.trickPlayers[4];
		for (PlayerState k : board.seatedPlayers) {
			if (k.locked)
				continue;

			k.mainCards.get(0).setZone(2);

			if (k == aStar)
				continue;

			Card bAce = aStar.mainCards.get(0);
			Card cAce = k.mainCards.get(0);

			if (cAce.getRank() > bAce.getRank() && cAce.slot == bAce.slot) {
				aStar = k;
			}
		}
		aStar.markWinner();
		aStar.mainCards.get(0).setZone(0);
		final PlayerState finalwinA = aStar;
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				if (!board.running)
					return;
				finishGame(finalwinA, Table.Formation.BINHTHUONG);
			}

		}, 1.0f);
	}

	/**
	 * Follows turn order from trickPlayers[4]. Each unlocked player's reveal is scheduled 0.5
	 * seconds after the previous one if the local player is locked, otherwise 1 second. With three
	 * unlocked players and the local one unlocked, reveals fire at 1, 2 and 3 seconds. The folded
	 * reveal and decideWinner share the final delay.
	 */
	public void revealHands() {
		board.prepareTurn();
		board.playedCards.peek().highlight();

		final float[] delay = { 0 };

		board.turnPlayer = board.trickPlayers[4].playerIndex;
		for (int c = 0; c < board.seatedPlayers.b; c++) {
			final PlayerState player = board.currentPlayer();

			// Advanced after player was taken, so each task captures the player whose turn it was.
			board.turnPlayer = board.nextIndex(board.turnPlayer + 1);
			if (!player.locked)
				if (board.localPlayer().locked) {
					delay[0] += 0.5f;
				} else {
					delay[0] += 1.0f;
				}

			Timer.schedule(new Timer.Task() {
				@Override
				public void run() {
					if (!board.running)
						return;
					if (!player.locked)
						player.revealCards();
				}
			}, delay[0]);

		}

		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				if (!board.running)
					return;
				for (PlayerState k : board.seatedPlayers) {
					if (!k.locked)
						continue;

					k.revealFolded();
				}
			}
		}, delay[0]);

		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				if (!board.running)
					return;
				decideWinner();
			}
		}, delay[0]);
	}

	/**
	 * Before round 4, the round ends after every seated player has had a turn; from round 4 on,
	 * after countActive turns. Otherwise turnPlayer moves on to the next player that isn't locked,
	 * which needs at least one unlocked player.
	 */
	public void onPlayerDone() {

		board.turnsInRound++;
		if (board.turnsInRound >= board.seatedPlayers.b && board.playIndex < 4)
			nextRound();
		else if (board.turnsInRound >= board.countActive() && board.playIndex >= 4)
			nextRound();
		else {
			do
				board.turnPlayer = board.nextIndex(board.turnPlayer + 1);
			while (board.currentPlayer().locked);

			nextTurn();
		}
	}

	public void showGameOverImage() {
		l.b.a.a0.a.k.e nameImage = GameScreen.instance.menuPanel.chipStack;
		Transitions.setImage(nameImage, AssetLoader.getRegion("imgKetThuc"));
		nameImage.k(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1f, 1, 0.5f, Interpolation.swingOut)));
	}

	/**
	 * Each round restarts from hostIndex with a fresh turn count. Reaching 5 goes to the reveal.
	 * Reaching 4 updates boards and buttons, and if only one player is active, trickPlayers[0]
	 * wins at once by DUP.
	 */
	public void nextRound() {
		board.turnsInRound = 0;
		board.turnPlayer = board.hostIndex;
		board.playIndex++;
		showRoundImage();
		if (board.playIndex == 5) {
			markPlayedCards();
			revealHands();
			Timer.schedule(new Timer.Task() {
				@Override
				public void run() {
					clearEffects(effects);
				}
			}, 0.5f);
			return;
		}
		if (board.playIndex == 4) {
			for (PlayerState player : board.seatedPlayers)
				player.updateBoard();

			updateButtonTextures(true);

			if (board.countActive() == 1) {
				PlayerState baopla = board.trickPlayers[0];
				baopla.markDup();
				finishGame(baopla, Table.Formation.DUP);
				return;
			}
		}
		nextTurn();
	}

	public void showRoundImage() {
		l.b.a.a0.a.k.e nameImage = GameScreen.instance.menuPanel.chipStack;
		Transitions.setImage(nameImage, AssetLoader.getRegion(AssetLoader.getImgVongName(board.playIndex)));
		nameImage.k(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1f, 1, 0.5f, Interpolation.swingOut)));
	}

	/**
	 * Suits with ordinal 0 or 1 use the black font and the rest the red one. The label sits
	 * cardHeight below row 1, then 50 higher for every seat except 0, which goes 100 lower. a
	 * values 0, 1 and 2 pick the prefixes TRƯNG, CÚP and XỔ; any other value shows only the suit
	 * name.
	 */
	public void showCallText(final int a, final Card.Slot i, Seat slot) {
		h name;
		String text = "";
		if (i.ordinal() <= 1)
			name = Transitions.createLabel("", AssetLoader.loadTexture("Fonts/font_aleblack.fnt"));
		else
			name = Transitions.createLabel("", AssetLoader.loadTexture("Fonts/font_alered.fnt"));

		name.w0(0);
		name.L0(1);
		Transitions.setFontScale(name, 0.7f);
		Vector2 position = new Vector2(slot.getRow(1).K(), slot.getRow(1).M());

		if (slot.seat != 0 && slot.seat != 3) {
			position = new Vector2(position.x, position.y - slot.getRow(1).cardHeight + 50);
		} else {
			if (slot.seat == 0)
				position = new Vector2(position.x, position.y - slot.getRow(1).cardHeight - 100);
			else if (slot.seat == 3) {
				position = new Vector2(position.x, position.y - slot.getRow(1).cardHeight + 50);
			}
		}
		name.n0(position.x, position.y);
		if (a == 0) {
			text = "TRƯNG ";
		} else if (a == 1) {
			text = "CÚP ";
		} else if (a == 2) {
			text = "XỔ ";
		}
		name.Q0(text + Card.suitName(i));
		addEffect(effects, name);
	}

	/**
	 * Every actor is passed to S0 before the list is emptied, so a second clear finds nothing.
	 */
	public void clearEffects(a<l.b.a.a0.a.b> list) {
		Iterator<l.b.a.a0.a.b> e = list.iterator();
		while (e.hasNext()) {
			l.b.a.a0.a.b actor = e.next();
			S0(actor);
		}
		list.clear();
	}

	public void showVangTung(final Seat slot) {
		l.b.a.a0.a.b icon = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgVangTung"));
		icon.q0(0.5f);
		Transitions.setCenter(icon, slot.getRow(1).K(), slot.getRow(1).M());
		addEffect(vangTungEffects, icon);
	}

	/**
	 * BINHTHUONG shows a banner only when playerIndex 0 wins; DUP and ANTRANG show theirs for any
	 * winner.
	 */
	public void showResultBanner(Table.Formation type) {
		if (type == Table.Formation.BINHTHUONG) {
			if (host.playerIndex == 0) {
				showBanner(AssetLoader.getRegion("imgThang"));
			}
		} else if (type == Table.Formation.DUP) {
			showBanner(AssetLoader.getRegion("imgDup"));
		} else if (type == Table.Formation.ANTRANG) {
			showBanner(AssetLoader.getRegion("imgAnTrang"));
		}
	}

	public void showBanner(TextureRegion imageText) {
		GameScreen.instance.menuPanel.victoryEffect.dealCard(imageText, 2);
		GameScreen.instance.menuPanel.victoryEffect.dealCard(imageText, 3);
		GameScreen.instance.menuPanel.showVictoryEffect();
	}

	/**
	 * Gains use the gold font, yellow and a leading +. Zero and losses use the silver font and
	 * white, with no sign added.
	 */
	public void showScore(final Seat slot,final PlayerState player, final int uValue) {
		h name;
		if (uValue > 0) {
			name = Transitions.createLabel("", AssetLoader.loadTexture("Fonts/goldText.fnt"));
		} else {
			name = Transitions.createLabel("", AssetLoader.loadTexture("Fonts/silver_text.fnt"));
		}

		name.w0(0);
		name.L0(1);
		Transitions.setFontScale(name, 2.0f);

		name.n0(slot.getRow(1).K(), slot.getRow(1).M() - 50);

		// By default the label is 50 below row 1; seat 0 puts it 50 above, and seat 3 sets its y
		// through z0 instead.
		if (slot.seat == 0) {
			name.n0(slot.getRow(1).K(), slot.getRow(1).M() + 50);
		} else if (slot.seat == 3) {
			name.z0(GameConfig.height / 2 - 70, 2);
		}

		String scoreString = uValue > 0 ? "" + "+" : "";
		scoreString += Initializer.formatNumber(uValue);

		if (uValue > 0) {
			name.i0(Color.YELLOW);
		} else {
			name.i0(Color.WHITE);
		}
		name.Q0(scoreString);
		name.v0(false);
		// Moved down 100 at once and hidden, then after 0.5 seconds shown and swung back up 100
		// over 1 second to its set spot.
		MoveByAction move = Actions.moveBy(0, -100, 0);
		DelayAction fade = Actions.delay(0.5f);
		final h finalScore = name;

		RunnableAction show = Actions.run(new Runnable() {
			@Override
			public void run() {
				finalScore.v0(true);
			}
		});
		Interpolation.SwingOut interpolation = Interpolation.swingOut;
		name.k(Actions.sequence(move, fade, show, Actions.moveBy(0, 100, 1, interpolation)));

		String imgSc;
		// In ANTRANG the winner gets imgAnTrang and the others imgThua. Otherwise a gain gives
		// imgDup up to playIndex 4 and imgThang after that. A loss gives imgChayAt when the first
		// card (or, for a locked player, the first or second) has rank 1; otherwise
		// imgVangTungKetThuc if locked, else imgThua.
		if (roundType == Table.Formation.ANTRANG)
			imgSc = player.playerIndex == host.playerIndex ? "imgAnTrang" : "imgThua";
		else {
			if (uValue > 0) {
				imgSc = board.playIndex <= 4 ? "imgDup" : "imgThang";
			} else {
				if (player.locked) {
					imgSc = player.mainCards.get(0).rank == 1 || player.mainCards.get(1).rank == 1 ? "imgChayAt"
							: "imgVangTungKetThuc";
				} else {
					imgSc = player.mainCards.get(0).rank == 1 ? "imgChayAt" : "imgThua";
				}
			}
		}
		TextureRegion finalTexture = AssetLoader.getRegion(imgSc);
		l.b.a.a0.a.b icon = new l.b.a.a0.a.k.e(finalTexture);
		Transitions.scaleTo(icon, 0.45f);
		icon.o0(slot.badge.K(), slot.badge.M() - 40, 2);
		icon.l0(1);
		icon.k(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.5f, interpolation)));
		addEffect(textEffects, name);
		addEffect(textEffects, icon);
	}

	/**
	 * Reacts to a Table update without incrementing playIndex itself. Round 5 reveals as nextRound
	 * does; any other round starts a turn, swaps the textures in round 4, clears the selection and
	 * marks seat 0's cards selected.
	 */
	public void onRoundUpdate() {
		GameScreen.instance.menuPanel.chipStack.v0(true);
		showRoundImage();

		if (board.playIndex == 5) {
			markPlayedCards();
			revealHands();
			Timer.schedule(new Timer.Task() {
				@Override
				public void run() {
					clearEffects(effects);
				}

			}, 0.5f);
		} else {
			nextTurn();

			if (board.playIndex == 4)
				updateButtonTextures(true);

			selectedCard = null;
			for (Card card : board.seatedPlayers.get(0).mainCards)
				card.setSelected(true);
		}
	}

}
