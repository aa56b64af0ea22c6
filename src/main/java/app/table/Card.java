/*
 * Models a card as plain data plus nine single-slot callbacks. Each action method only forwards
 * its argument to one listener and does nothing when that listener is null. setZone is the only
 * method that also changes a field, storing state before it notifies. Ranks are stored as 1..13,
 * and getRank maps 1 to 14, so comparisons rank the Ace highest while getValue returns the stored
 * rank.
 */
package app.table;

/**
 * A card of the rules side: rank 1..13 with the Ace stored as 1, a suit, a tint state, and one
 * view notified through the listeners.
 */
public class Card {

    /**
     * The ordinal order matters: suitName indexes its array by it, and Deck and
     * Initializer.parseCards use ordinal * 13 + rank - 1.
     */
    public enum Slot {
        BICH, CHUON, RO, CO
    }

    public interface PlaceListener { void onPlace(int slotIndex, int value); }
    public interface SelectListener { void onSelect(boolean selected); }
    public interface PlayListener { void onPlay(int value); }
    public interface DealListener { void onDeal(); }
    public interface ChangeListener { void onChange(int newValue); }
    public interface MoveListener { void onMove(boolean up); }
    public interface ResetListener { void onReset(); }
    public interface CollectListener { void onCollect(); }
    public interface StateListener { void onState(boolean up); }

    public int rank;
    public Slot slot;
    public int state;
    public int special;

    /**
     * Each slot holds a single listener, so a second set call replaces the first.
     */
    public PlaceListener placeListener;
    public SelectListener selectListener;
    public PlayListener playListener;
    public DealListener dealListener;
    public ChangeListener changeListener;
    public MoveListener moveListener;
    public ResetListener resetListener;
    public CollectListener collectListener;
    public StateListener stateListener;

    public Card(int rank, Slot slot) {
        this.rank = rank;
        this.slot = slot;
    }

    /** The Ace counts 14. */
    public int getRank() {
        return rank == 1 ? 14 : rank;
    }

    public int getValue() {
        return rank;
    }

    /** Positive when a ranks above b. */
    public static int compareRank(Card a, Card b) {
        // Ace against King gives 14 - 13 = 1. Equal ranks in different suits give 0, since suits
        // are ignored.
        return a.getRank() - b.getRank();
    }

    public static String suitName(Slot slot) {
        // A fresh array is indexed by ordinal, so the order of Slot and of these names must stay
        // aligned.
        return new String[] {"BÍCH", "CHUỒN", "RÔ", "CƠ"}[slot.ordinal()];
    }

    public void setPlaceListener(PlaceListener l) { placeListener = l; }
    public void setSelectListener(SelectListener l) { selectListener = l; }
    public void setPlayListener(PlayListener l) { playListener = l; }
    public void setDealListener(DealListener l) { dealListener = l; }
    public void setChangeListener(ChangeListener l) { changeListener = l; }
    public void setMoveListener(MoveListener l) { moveListener = l; }
    public void setResetListener(ResetListener l) { resetListener = l; }
    public void setCollectListener(CollectListener l) { collectListener = l; }
    public void setStateListener(StateListener l) { stateListener = l; }

    /** Puts the card in row of seat player. */
    public void setOwner(int player, int row) {
        // player and row reach the listener as slotIndex and value, in that order.
        if (placeListener != null) placeListener.onPlace(player, row);
    }

    public void setFaceUp(boolean up) {
        if (selectListener != null) selectListener.onSelect(up);
    }

    /** Turns the card up after index steps. */
    public void setIndex(int index) {
        if (playListener != null) playListener.onPlay(index);
    }

    /** Points the arrow at the card. */
    public void highlight() {
        if (dealListener != null) dealListener.onDeal();
    }

    /** Tint state: 0 plain, 1 and 2 darker. */
    public void setZone(int state) {
        // The state is stored even when no listener is set, so the field stays current for a view
        // attached later.
        this.state = state;
        if (changeListener != null) changeListener.onChange(state);
    }

    /** Takes an undealt card off the table: true at once, false flying away. */
    public void setRaised(boolean up) {
        if (moveListener != null) moveListener.onMove(up);
    }

    /** Tosses a dealt card onto its row. */
    public void deal() {
        if (resetListener != null) resetListener.onReset();
    }

    /** Called on a card beaten in its trick; no view answers it. */
    public void raise() {
    }

    /** Moves the card to the centre pile. */
    public void reset() {
        if (collectListener != null) collectListener.onCollect();
    }

    /** Whether the player may tap the card. */
    public void setSelected(boolean selectable) {
        if (stateListener != null) stateListener.onState(selectable);
    }
}
