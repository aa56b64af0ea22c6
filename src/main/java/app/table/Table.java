/*
 * Keeps one card table's state as a static singleton: a shuffled deck, six PlayerState objects,
 * the played and won piles, and a per-trick record of who played which card. The constructor
 * builds the players and deck, and reset seats the first NumberPlayer players and refills
 * everything. deal then hands out cards one seat at a time on timed tasks, may give seat 0 cards
 * picked by buildDeal, and signals the end through the RoundListener. prepareTurn writes the table
 * to preferences and restore reads it back; resume then re-applies card visuals and, half a second
 * later, switches to PLAYING and fires the UpdateListener. classifyHand and compareHands rank the
 * held cards of two seats.
 */
package app.table;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;

import app.data.GameData;
import app.play.GameScene;
import app.play.SoundPlayer;
import app.game.ai.HeuristicPlayer;
import app.util.Initializer;
import l.b.a.b0.a;

public class Table {

    public enum GameState {
        START, PLAYING, PAUSED, OVER
    }

    public enum Formation {
        ANTRANG,
        DUP,
        BINHTHUONG
    }

    public enum HandType {
        KHONGANTRANG,
        NHOHONSAU,
        TUQUY,
        CUNGCHAT
    }

    /**
     * Gates deal's scheduled tasks, which do nothing while this is false; deal and notifyUpdate
     * set it true.
     */
    public boolean running = false;

    /**
     * Set by the constructor, so it points at the most recently built table.
     */
    public static Table instance;


    public a<Card> deck;

    public GameState state;

    /**
     * reset overwrites this with GameScene.getBet(), so the constructor's value lasts only until
     * the first reset.
     */
    public int seed;

    /**
     * A position in seatedPlayers, which currentPlayer reads.
     */
    public int turnPlayer;

    /**
     * Filled by reset with the first NumberPlayer entries of allPlayers in order, so a seat
     * position equals that player's playerIndex.
     */
    public a<PlayerState> seatedPlayers;
    /**
     * All six players, built once by the constructor.
     */
    public Array<PlayerState> allPlayers;

    /**
     * Slot in trickPlayers and trickWinCards that playTurn writes; resume's extra board work runs
     * only when this is 4 or more.
     */
    public int playIndex;
    public int turnsInRound;
    /**
     * Seat where deal starts handing out cards; playTurn moves it to the seat of the player it
     * records.
     */
    public int hostIndex;


    // Main battle field
    public a<Card> playedCards;
    /**
     * Cards that resume puts in zone 1.
     */
    public Array<Card> wonCards;

    /**
     * Parallel arrays of length six indexed by playIndex, holding who played and which card;
     * prepareTurn saves each only up to its first null.
     */
    public PlayerState[] trickPlayers;
    public Card[] trickWinCards;

    /**
     * Builds the six players and a fresh shuffled deck but seats nobody, so reset must run before
     * seatedPlayers is used.
     */
    public Table(int seed, int aiCount, boolean randomSeatOrder) {
        instance = this;


        Deck fullDeck = new Deck();
        deck = new a<Card>();
        deck.addAll(fullDeck.cards);

        deck.shuffle();

        state = GameState.START;

        this.seed = seed;

        allPlayers = new Array<PlayerState>();
        seatedPlayers = new a<PlayerState>();
        // One AI instance is shared by every seat except seat 0.
        HeuristicPlayer aiPlayer = new HeuristicPlayer();

        // Must create total size of player seats
        for (int i = 0; i < 6; i++) {
            PlayerState newPlayer = new PlayerState(this);
            // Every seat but the first is driven by the AI
            if (i != 0) {
                newPlayer.setEffects(aiPlayer);
            }
            allPlayers.add(newPlayer);
            newPlayer.playerIndex = i;
        }

        this.hostIndex = GameData.instance.prefs.getInteger("Host");
        if (hostIndex >= seatedPlayers.size) hostIndex = 0;

        playIndex = 0;

        turnPlayer = hostIndex;
        turnsInRound = 0;

        playedCards = new a<Card>();
        wonCards = new Array<Card>();
        trickPlayers = new PlayerState[6];
        trickWinCards = new Card[6];
    }

    /**
     * Exchanges the positions of two cards found with equality-based indexOf; both must already be
     * in the list.
     */
    public static void swap(Array<Card> list, Card a, Card b) {
        int indexA = list.indexOf(a, false);
        int indexB = list.indexOf(b, false);
        list.set(indexA, b);
        list.set(indexB, a);
    }

    /**
     * Exchange sort in place: each position i is compared with every later card and swapped when
     * compareRank says so, so with ascending true position i ends holding a card for which
     * compareRank against any later card is never below 0, and the reverse with false. Null or
     * empty lists are left alone.
     */
    public static void sort(Array<Card> cards, boolean ascending) {
        if (cards == null) return;
        if (cards.size == 0) return;
        for (int i = 0; i < cards.size - 1; i++) {
            for (int j = i + 1; j < cards.size; j++) {
                // Read again on each pass because a swap may just have moved a different card into
                // position i.
                Card a = cards.get(i);
                Card b = cards.get(j);
                if (ascending) {
                    if (Card.compareRank(a, b) < 0) {
                        swap(cards, a, b);
                    }
                } else {
                    if (ascending == false) {
                        if (Card.compareRank(a, b) > 0) {
                            swap(cards, a, b);
                        }
                    }
                }
            }
        }

    }

    /**
     * Re-applies each card's zone, face and raise state, then after 0.5 seconds re-runs board
     * updates, highlights trick slot 4, switches to PLAYING and notifies the update listener.
     * Needs at least one seated player, and from playIndex 4 each unlocked seat needs two held
     * cards.
     */
    public void resume() {
        for (PlayerState ps : seatedPlayers) {
            ps.refreshAllCards();
        }

        for (Card c : wonCards) {
            c.setZone(1);
        }

        for (Card c : playedCards) {
            c.setFaceUp(true);
            c.setZone(2);
        }
        for (Card c : trickWinCards) {
            if (c != null) {
                c.setZone(0);
            }
        }

        for (Card c : seatedPlayers.get(0).mainCards) {
            c.setFaceUp(true);
            c.setSelected(true);
        }
        for (Card c : deck) {
            c.setRaised(true);
        }

        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // From playIndex 4 on, a seat still in play whose first or second held card now
                // lies in the played or won pile gets updateBoard again.
                if (playIndex >= 4) {
                    Array<Card> checkCards = new Array<Card>();
                    checkCards.addAll(playedCards);
                    checkCards.addAll(wonCards);
                    for (PlayerState ps : seatedPlayers) {
                        if (!ps.locked &&
                                (checkCards.contains(ps.mainCards.get(0), false) ||
                                checkCards.contains(ps.mainCards.get(1), false))) {
                            ps.updateBoard();
                            // Only the human's restored cards stop taking taps.
                            if (ps.playerIndex == 0) {
                                for (Card card : ps.mainCards) {
                                    card.setSelected(false);
                                }
                            }
                        }
                    }
                }
                if (playIndex >= 4 && trickWinCards[4] != null) {
                    trickWinCards[4].highlight();
                }
                // Set only after the delay, so the table stays out of PLAYING until the visuals
                // are back.
                state = GameState.PLAYING;
                Table.this.notifyUpdate();
            }
        }, 0.5f);
    }

    /**
     * Matches by reference, so an equal but separate PlayerState does not count; null slots are
     * passed over.
     */
    public boolean contains(PlayerState[] players, PlayerState player) {
        for (int i = 0; i < players.length; i++) {
            if (players[i] == player) return true;
        }
        return false;
    }

    /**
     * Returns every player and pile to a fresh game: seats the first NumberPlayer players, which
     * must be at most six, the size of allPlayers, refills and shuffles the deck from
     * Deck.instance, takes the seed from the current bet and starts empty trick arrays.
     */
    public void reset() {

        for (PlayerState ps : allPlayers) {
        ps.reset();
    }


        seatedPlayers.clear();
        for (int i = 0; i < GameData.instance.prefs.getInteger("NumberPlayer"); i++) {
            seatedPlayers.add(allPlayers.get(i));
        }
    deck.clear();
        deck.addAll(Deck.instance.cards);

        deck.shuffle();


    seed = GameScene.getBet();
    playIndex = 0;
    hostIndex = GameData.instance.prefs.getInteger("Host");
    // Checked after seating, so a stored Host past the current seat count falls back to seat 0.
    if (hostIndex >= seatedPlayers.size) hostIndex = 0;

        playIndex = 0;

        turnPlayer = hostIndex;
        turnsInRound = 0;
    // New objects rather than cleared ones, so anything holding the old piles keeps their
    // contents.
    playedCards = new a<Card>();
    wonCards = new Array<Card>();
    trickPlayers = new PlayerState[6];
        System.out.println(trickPlayers.length);
    trickWinCards = new Card[6];
        state = GameState.START;
}

/**
 * Wraps an index into the seat range, e.g. with 4 seats 5 gives 1 and 4 gives 0; with no seats the
 * modulo divides by zero and throws.
 */
public int nextIndex(int index) {
    return index % seatedPlayers.size;
}



/**
 * Schedules one task per card 0.1 seconds apart, going round the seats until 52 minus 6 per seat
 * would remain; e.g. a 52-card deck and 4 seats give 24 card tasks at 0 to 2.3 seconds and the
 * final task at 3.3 seconds.
 */
public void deal() {
    running = true;
    // Counted before the human's cards are pulled out, so the number of passes depends only on the
    // deck size at entry.
    int remaining = deck.size;
    int c = -1;
    final Array<Card> forced = new Array<Card>();

    // The cards picked for the human player are taken out of the deck first
    for (Card card : buildDeal()) {
        // buildDeal makes new Card objects, so each is looked up in Deck.instance and that deck's
        // card is taken out of the deck instead.
        forced.add(Deck.instance.cards.get(Deck.instance.indexOf(card)));
    }
    deck.removeAll(forced, false);

    while (remaining > 52 - 6 * seatedPlayers.size) {
        for (int i = 0; i < seatedPlayers.size; i++) {
            c++;
            // Copied to a final local because the task runs later and must see this pass's seat,
            // not the changing loop variable.
            final int seatIndex = i;

            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    if (running) {
                        // Seats are served starting from hostIndex and wrapping, e.g. host 2 of 4
                        // seats gives 2, 3, 0, 1.
                        PlayerState ps = seatedPlayers.get((hostIndex + seatIndex) % seatedPlayers.size);
                        final Card card;
                        if (ps.playerIndex == 0) {
                            // While seat 0 holds k cards and forced has more than k, its next card
                            // is forced[k], so the picked cards come first and the rest are drawn.
                            if (forced.size > ps.mainCards.size) {
                                card = forced.get(ps.mainCards.size);
                            } else {
                                card = drawCard();
                            }
                        } else {
                            card = drawCard();
                        }
                        ps.addCard(card);
                        card.deal();
                    }
                }
            }, c * 0.1f);

            remaining--;
        }
    }
    // Fires one second after the last card task; only this task moves the game to PLAYING and
    // signals the round end.
    Timer.schedule(new Timer.Task() {
        @Override
        public void run() {
            if (running) {
                state = GameState.PLAYING;
                notifyRoundEnd();
            }
        }
    }, c * 0.1f + 1.0f);

}



public PlayerState currentPlayer() {
    return seatedPlayers.get(turnPlayer);
}

public PlayerState localPlayer() {
    return seatedPlayers.get(0);
}


public Card getLastPlayedCard() {
    if (playedCards.size == 0) return null;
    return playedCards.peek();
}

/**
 * Returns null on an empty deck without a sound; otherwise removes the card peek returns and plays
 * the card sound for each draw.
 */
public Card drawCard() {
    if (deck.size == 0) return null;
    Card reward = deck.peek();
    deck.removeValue(reward, false);

    SoundPlayer.instance.playPlayCard();
    return reward;
}

public enum DealType {
    BINHTHUONG, BAIDEPVUA, BAIDEPCUC
}

/**
 * currentL is 6 minus countWonRounds(6). Each roll truncates random times n to 0 through n minus 1
 * with equal odds: 5 or more gives BAIDEPCUC 3 in 5, BAIDEPVUA 1 in 5, BINHTHUONG 1 in 5; 3 or 4
 * gives BAIDEPVUA 2 in 3, else BINHTHUONG; fewer gives BAIDEPVUA and BAIDEPCUC 1 in 5 each,
 * BINHTHUONG 3 in 5.
 */
public DealType rollDealType() {
    int currentL = 6 - GameScene.instance.countWonRounds(6);
    Gdx.app.log("Ket qua: ", "Thua " + currentL + "trong 6 van gan nhat");
    if (currentL >= 5) {
        int roll = (int) (0 + Math.random() * (5 - 0));
        if (roll >= 2) {
            return DealType.BAIDEPCUC;
        } else if (roll >= 1) {
            return DealType.BAIDEPVUA;
        } else {
            return DealType.BINHTHUONG;
        }
    } else if (currentL >= 3) {
        int roll = (int) (0 + Math.random() * (3 - 0));
        if (roll >= 1) {
            return DealType.BAIDEPVUA;
        } else {
            return DealType.BINHTHUONG;
        }
    } else {
        int roll = (int) (0 + Math.random() * (5 - 0));
        if (roll == 0) {
            return DealType.BAIDEPVUA;
        } else if (roll == 1) {
            return DealType.BAIDEPCUC;
        } else {
            return DealType.BINHTHUONG;
        }

    }
}


/**
 * The tests run in this order and the first match wins, so four of a rank beats one suit, which
 * beats all values under six; hasPairs needs at least six held cards.
 */
public HandType classifyHand(PlayerState ps) {
    if (hasPairs(ps.mainCards)) {
        return HandType.TUQUY;
    } else if (isSameSuit(ps.mainCards)) {
        return HandType.CUNGCHAT;
    } else if (allBelowSix(ps.mainCards)) {
        return HandType.NHOHONSAU;
    } else return HandType.KHONGANTRANG;
}

/**
 * Comparing neighbours is enough because equality chains; empty and one-card lists count as one
 * suit.
 */
public boolean isSameSuit(Array<Card> cards) {
    for (int i = 0; i < cards.size - 1; i++) {
        if (cards.get(i).slot != cards.get(i + 1).slot) {
            return false;
        }
    }
    return true;
}

/**
 * Matches on rank and suit rather than reference, since buildDeal checks freshly built Card
 * objects against each other.
 */
public boolean containsCard(Array<Card> cards, Card card) {
    for (Card c : cards) {
        if (c.rank == card.rank && c.slot == card.slot) {
            return true;
        }
    }
    return false;
}

/**
 * True for an empty list; a single card of value 6 or more makes it false.
 */
public boolean allBelowSix(Array<Card> cards) {
    for (int i = 0; i < cards.size; i++) {
        if (cards.get(i).getValue() >= 6) return false;
    }
    return true;
}

/**
 * Works on a copy so the player's hand order is untouched; it reads positions 0 to 5, so fewer
 * than six cards throws.
 */
public boolean hasPairs(Array<Card> cards) {
    Array<Card> copyCard = new Array<Card>();
    copyCard.addAll(cards);
    sort(copyCard, false);

    // After sorting, four equal ranks span four neighbouring positions
    if (copyCard.get(0).rank == copyCard.get(3).rank ||
            copyCard.get(1).rank == copyCard.get(4).rank ||
            copyCard.get(2).rank == copyCard.get(5).rank) {
        return true;
    }
    return false;
}

/**
 * Returns new Card objects for seat 0, distinct by rank and suit: none for BINHTHUONG, two of
 * ranks 11 to 13 for BAIDEPVUA, and for BAIDEPCUC one or two of ranks 12, 13 or 1 followed by one
 * or two of ranks 9 to 13, so two to four cards.
 */
public Array<Card> buildDeal() {
    Array<Card> cards = new Array<Card>();
    DealType dealType = rollDealType();
    if (dealType == DealType.BINHTHUONG) {
        return cards;
    } else if (dealType == DealType.BAIDEPVUA) {
        for (int i = 0; i < 2; i++) {
            Card c;
            do {
                int rank = (int) (10 + 1 + Math.random() * (14 - (10 + 1)));
                if (rank == 14) rank = 1;
                // Suit index 0 to 3 into Card.Slot.
                int val = (int) (0 + Math.random() * (4 - 0));
                c = new Card(rank, Card.Slot.values()[val]);
            } while (containsCard(cards, c));
            cards.add(c);
        }
        return cards;
    } else if (dealType == DealType.BAIDEPCUC) {
        // One plus random times 2, truncated, is 1 or 2.
        int totalRut = (int) (1 + Math.random() * (3 - 1));
        for (int i = 0; i < totalRut; i++) {
            Card c;
            do {
                // Ranges over 12 to 14, and 14 is then stored as rank 1; e.g. random 0.9 gives
                // 14.7, so 14, so 1.
                int rank = (int) (11 + 1 + Math.random() * (15 - (11 + 1)));
                if (rank == 14) rank = 1;
                int val = (int) (0 + Math.random() * (4 - 0));
                c = new Card(rank, Card.Slot.values()[val]);
            } while (containsCard(cards, c));
            cards.add(c);
        }

        totalRut = (int) (1 + Math.random() * (3 - 1));
        for (int i = 0; i < totalRut; i++) {
            Card c;
            do {
                // Nine plus random times 5, truncated, gives 9 to 13.
                int rank = (int) (8 + 1 + Math.random() * (14 - (8 + 1)));
                int val = (int) (0 + Math.random() * (4 - 0));
                c = new Card(rank, Card.Slot.values()[val]);
            } while (containsCard(cards, c));
            cards.add(c);
        }
    }

    return cards;
}

/**
 * Collects the filled trick cards in slot order, skipping empty slots.
 */
public a<Card> getTrickCards() {
    a<Card> cards = new a<Card>();
    for (Card c : trickWinCards) {
        if (c != null) cards.add(c);
    }
    return cards;
}

/**
 * Reads the keys that prepareTurn writes. Saved trick players are playerIndex values used as seat
 * positions, which holds because reset seats allPlayers in order and playerIndex equals that
 * position.
 */
public void restore() {
    // Expects the seats to be filled already, e.g. by reset, since it reads one set of seat keys
    // per entry of seatedPlayers.
    Preferences prefs = GameData.instance.prefs;
    for (int i = 0; i < seatedPlayers.size; i++) {
        PlayerState ps = seatedPlayers.get(i);
        String strMainCards = prefs.getString("ListHold" + i);
        String strSideCards = prefs.getString("ListOut" + i);
        Initializer.parseCards(strMainCards, ps.mainCards);
        Initializer.parseCards(strSideCards, ps.sideCards);
        // A seat saved as locked gets winRoundDelayed(1f) again.
        if (prefs.getInteger("BiLoai" + i) == 1) {
            ps.winRoundDelayed(1f);
        }
    }
    playIndex = prefs.getInteger("RoundPlay");
    turnPlayer = prefs.getInteger("TurnPlayer");
    turnsInRound = prefs.getInteger("CountTurnInRound");
    hostIndex = prefs.getInteger("HostResume");
    String listCardDanh = prefs.getString("ListCardDanh");
    Initializer.parseCards(listCardDanh, playedCards);

    String listCardsThiep = prefs.getString("ListCardThiep");
    Initializer.parseCards(listCardsThiep, wonCards);

    // Each saved index fills the next slot, so no more than six may be stored, which prepareTurn's
    // six-slot arrays keep to.
    int[] turnIndexes = Initializer.parseIntArray(prefs.getString("ArrayTung"));
    for (int i = 0; i < turnIndexes.length; i++) {
        trickPlayers[i] = seatedPlayers.get(turnIndexes[i]);
    }
    String listCardWin = prefs.getString("ArrayCardWin");
    Initializer.parseCardArray(listCardWin, trickWinCards);
    // Runs after every seat's cards are parsed and calls removeValue for each held and side card,
    // so the deck keeps only cards no seat has.
    for (PlayerState ps : seatedPlayers) {
        for (Card c : ps.mainCards) {
            deck.removeValue(c, false);
        }

        for (Card c : ps.sideCards) {
            deck.removeValue(c, false);
        }
    }
}


/**
 * Called by notifyRoundEnd, which deal's final task triggers.
 */
public RoundListener roundListener;

public void setRoundListener(RoundListener listener) {
    this.roundListener = listener;
}

public interface RoundListener {
    void onRoundEnd();
}

/**
 * Called by notifyUpdate, which resume uses at the end of its delay.
 */
public UpdateListener updateListener;

public void setUpdateListener(UpdateListener listener) {
    this.updateListener = listener;
}

// Cards are stored as ",rank|suitOrdinal" entries
public void prepareTurn() {
    // IsResume is set and flushed before any state key is written.
    Preferences prefs = GameData.instance.prefs;
    prefs.putInteger("IsResume", 1);
    prefs.flush();
    // Only seated indexes are written; e.g. a hand of rank 12 suit 3 then rank 1 suit 0 becomes
    // ",12|3,1|0".
    String strMainCards[] = new String[6];
    for (int i = 0; i < 6; i++) strMainCards[i] = "";
    String strSideCards[] = new String[6];
    for (int i = 0; i < 6; i++) strSideCards[i] = "";
    for (int i = 0; i < seatedPlayers.size; i++) {
        PlayerState ps = seatedPlayers.get(i);
        for (int j = 0; j < ps.mainCards.size; j++) {
            strMainCards[i] += "," + ps.mainCards.get(j).rank + "|" + ps.mainCards.get(j).slot.ordinal();
        }
        for (int j = 0; j < ps.sideCards.size; j++) {
            strSideCards[i] += "," + ps.sideCards.get(j).rank + "|" + ps.sideCards.get(j).slot.ordinal();
        }
        prefs.putString("ListHold" + i, strMainCards[i]);
        prefs.flush();
        prefs.putString("ListOut" + i, strSideCards[i]);
        prefs.flush();
        // restore reads this flag back to tell locked seats, stored as 1, from others, stored as
        // 0.
        if (ps.locked) {
            prefs.putInteger("BiLoai" + i, 1);
            prefs.flush();
        } else {
            prefs.putInteger("BiLoai" + i, 0);
            prefs.flush();
        }
    }
    prefs.putInteger("RoundPlay", playIndex);
    prefs.flush();
    prefs.putInteger("TurnPlayer", turnPlayer);
    prefs.flush();
    prefs.putInteger("CountTurnInRound", turnsInRound);
    prefs.flush();
    prefs.putInteger("HostResume", hostIndex);
    prefs.flush();

    String listCardDanh = "";
    for (int j = 0; j < playedCards.size; j++) {
        listCardDanh += "," + playedCards.get(j).rank + "|" + playedCards.get(j).slot.ordinal();
    }
    prefs.putString("ListCardDanh", listCardDanh);
    prefs.flush();

    String listCardThiep = "";
    for (int j = 0; j < wonCards.size; j++) {
        listCardThiep += "," + wonCards.get(j).rank + "|" + wonCards.get(j).slot.ordinal();
    }
    prefs.putString("ListCardThiep", listCardThiep);
    prefs.flush();

    String arrTung = "";
    // Stops at the first null, so only slots filled in order are saved; trick players go out as
    // playerIndex values.
    for (int j = 0; j < trickPlayers.length; j++) {
        if (trickPlayers[j] != null) {
            arrTung += "," + trickPlayers[j].playerIndex;
        } else break;
    }
    prefs.putString("ArrayTung", arrTung);
    prefs.flush();

    String arrCardWin = "";
    for (int j = 0; j < trickWinCards.length; j++) {
        if (trickWinCards[j] != null) {
            arrCardWin += "," + trickWinCards[j].rank + "|" + trickWinCards[j].slot.ordinal();
        } else break;
    }
    prefs.putString("ArrayCardWin", arrCardWin);
    prefs.flush();

}

/**
 * Does nothing without a listener.
 */
public void notifyRoundEnd() {
    if (roundListener != null) {
        roundListener.onRoundEnd();
    }
}

public interface UpdateListener {
    void onUpdate();
}

/**
 * Also marks the table running before calling the listener.
 */
public void notifyUpdate() {
    running = true;
    if (updateListener != null) {
        updateListener.onUpdate();
    }
}

/**
 * Records the player and the newest played card in slot playIndex without advancing playIndex,
 * which must stay below six, and makes that player's seat the host, or -1 if the player is not
 * seated. From the second turn of a round, the card at playedCards.size - 2 is moved to zone 2 and
 * raised.
 */
public void playTurn(PlayerState player) {
    trickPlayers[playIndex] = player;
    trickWinCards[playIndex] = playedCards.peek();
    hostIndex = seatedPlayers.indexOf(player, false);

    if (turnsInRound > 0) {
        playedCards.get(playedCards.size - 2).setZone(2);
        playedCards.get(playedCards.size - 2).raise();
    }
}

public int countActive() {
    int activeCount = 0;
    for (PlayerState ps : seatedPlayers) {
        if (!ps.locked) activeCount++;
    }
    return activeCount;
}

/**
 * Never returns 0. Types compare by enum order KHONGANTRANG, NHOHONSAU, TUQUY, CUNGCHAT, so e.g.
 * TUQUY against CUNGCHAT gives -1; within one type, copies sorted with ascending true decide.
 */
public int compareHands(PlayerState ps1, PlayerState ps2) {
    HandType type1 = classifyHand(ps1);
    HandType type2 = classifyHand(ps2);

    if (type1.ordinal() - type2.ordinal() < 0) return -1;
    if (type1.ordinal() - type2.ordinal() > 0) return 1;

    Array<Card> c1, c2;
    c1 = new Array<Card>();
    c2 = new Array<Card>();
    c1.addAll(ps1.mainCards);
    c2.addAll(ps2.mainCards);
    sort(c1, true);
    sort(c2, true);
    // Within one type, the value of each hand's third card, strongest first, decides (in a TUQUY
    // hand it is always one of the four), and a TUQUY tie goes to ps1.
    if (type1 == HandType.TUQUY) {
        if (c1.get(2).getValue() - c2.get(2).getValue() < 0) return -1;
        return 1;
    }
    int diffRank = c1.get(2).getValue() - c2.get(2).getValue();
    if (diffRank < 0) {
        return -1;
    } else if (diffRank > 0) {
        return 1;
    } else {
        // Equal values fall to suit ordinal, where the lower one wins: ordinal 0 against 2 gives
        // 1, and equal suits give -1.
        int diffSuit = c1.get(2).slot.ordinal() - c2.get(2).slot.ordinal();
        if (diffSuit < 0) return 1;
        return -1;
    }
}
}
