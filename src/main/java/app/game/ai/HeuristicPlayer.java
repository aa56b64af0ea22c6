/*
 * Chooses the card a computer seat plays on its turn, using fixed rules keyed on
 * Table.instance.playIndex and on where this seat falls among the turns of the current round.
 * playTurn reads shared state from the Table singleton and from the PlayerState given to setTable.
 * It filters the held cards through helper queries such as getLegalCards, getCardsAtLeast and the
 * suit-count picks, then ends in one of two actions: playCard, which hands the card to attackCard,
 * or playOrPass, which hands it to the PlayerState's playCard. setTable has to be called before
 * playTurn, since every helper reads the table field. A fresh Random adds chance to some of the
 * choices.
 */
package app.game.ai;

import java.util.HashMap;
import java.util.Random;

import app.play.GameScene;
import app.table.Card;
import app.table.PlayerState;
import app.table.Table;
import l.b.a.b0.a;

/**
 * One TurnStrategy implementation, whose moves come from rank thresholds and suit counts rather
 * than search.
 */
public class HeuristicPlayer implements TurnStrategy{
    /**
     * Set by setTable and read by every helper, for mainCards, sideCards, countOwnSlots, canPlay
     * and the two play actions.
     */
    public PlayerState table;

    @Override
    public void setTable(PlayerState table){
        this.table = table;
    }

    @Override
    public void playTurn(){
        // The Table singleton supplies playIndex, turnsInRound and seatedPlayers, which pick the
        // branch below.
        Table realTable = Table.instance;
        // A new Random on each turn, used only for the occasional random index or choice.
        Random random = new Random();

        //Đánh quân đầu tiên lượt 0-0-0
        switch (realTable.playIndex){
            case 0:{
                // turnsInRound of 0 is the lead. The checks run in order and the first that
                // matches plays and returns.
                if( realTable.turnsInRound == 0 ){
                    Card strongest = getStrongestCard(table.mainCards, 0 );
                    
                    a<Card> hanggf = getCardsAtLeast(12);
                    if (strongest.getRank() == 14){
                        playCard(strongest);
                        return;
                    }

                    if( hanggf.b > 2 ){
                        playCard(strongest);
                        return;
                    }

                    // nextInt(3) yields 0, 1 or 2, so a top card ranked 12 or more is led when the
                    // draw is 0 or 1, two times in three.
                    if( strongest.getRank() >= 12 && random.nextInt(3) != 2 ){
                        playCard(strongest);
                        return;
                    }

                    if (isPassable()) return;

                    // The index is 2, 3 or 4 in the order getWeakestCard sorts into, so the two
                    // lowest cards in that order are never led here.
                    Card target = getWeakestCard(table.mainCards , random.nextInt(3) + 2);

                    playCard(target);
                    return;
                }else if( realTable.turnsInRound > 0 && realTable.turnsInRound < realTable.seatedPlayers.b-1 ){
                    a<Card> legalCards = getLegalCards();
                    if( legalCards.b == 0 ){
                        // With no legal card, the weakest held card goes through playOrPass
                        // instead of playCard.
                        playOrPass(getWeakestCard(table.mainCards,0));
                        return;
                    }
                    Card strongest = getStrongestCard(legalCards, 0);
                    // The top legal card is spent only if it ranks 12 or more. Otherwise the
                    // lowest legal card follows.
                    if( strongest.getRank() >= 12 ){
                        playCard(strongest);
                    }else{
                        playCard(getWeakestCard(legalCards, 0));
                    }
                    return;
                }else if( realTable.turnsInRound == realTable.seatedPlayers.b-1 ){
                    a<Card> legalCards = getLegalCards();
                    if( legalCards.b == 0 ){
                        playOrPass(getWeakestCard(table.mainCards,0));
                    }else{
                        playCard(getWeakestCard(legalCards, 0));
                    }
                    return;
                }
            } break;

            //⚪ Đánh quân thứ hai lượt 1-1-1
            case 1:{
                if( realTable.turnsInRound == 0 ){
                    a<Card> hanggf = getCardsAtLeast(12);
                    // With b of three or more in the rank-12-and-up list, the top card of that
                    // list is led.
                    if( hanggf.b >= 3 ){
                        playCard(getStrongestCard(hanggf, 0));
                        return;
                    }

                    if (isPassable()) return;

                    // Keeps only legal cards whose suit has a card ranked 10 or lower in Table's
                    // trick cards, then leads the highest of them.
                    a<Card> noCutCardInHand = getCardsWithSafeSuit();
                    if (noCutCardInHand.b >= 1) {
                        playCard(getStrongestCard(noCutCardInHand, 0));
                        return;
                    }

                    // Falls back to index 0, 1 or 2 of the weakest-first sort.
                    playCard(getWeakestCard(table.mainCards , random.nextInt(3)));
                    return;
                }else if( realTable.turnsInRound > 0 && realTable.turnsInRound < realTable.seatedPlayers.b-1 ){
                    a<Card> legalCards = getLegalCards();

                    if( legalCards.b != 0 ){
                        // With countOwnSlots at 0, a legal card ranked 11 or more is played. Any
                        // other count, or a lower top card, drops to the lowest legal card.
                        int originSlotCount = table.countOwnSlots();

                        if( originSlotCount == 0 ){
                            Card strongest = getStrongestCard(legalCards, 0);
                            if( strongest.getRank() >= 11 ){
                                playCard(strongest);
                                return;
                            }
                        } 

                        playCard(getWeakestCard(legalCards, 0));
                    }else{
                        playOrPass(getWeakestCard(table.mainCards,0));
                    }
                    return;
                }else if( realTable.turnsInRound == realTable.seatedPlayers.b-1 ){
                    a<Card> legalCards = getLegalCards();

                    if( legalCards.b != 0 ){
                        playCard(getWeakestCard(legalCards, 0));
                    }else{
                        playOrPass(getWeakestCard(table.mainCards,0));
                    }
                    return;
                }
            } break;

            //3️⃣ Đánh quân thứ ba lượt 2-2-2
            case 2:{
                if( realTable.turnsInRound == 0 ){
                    // The legal list is built before the slot check because both the check and the
                    // fallback at the end of this branch use it.
                    a<Card> legalCards = getLegalCards();

                    if( table.countOwnSlots() == 2 ){
                        a<Card> hanggf = getCardsAtLeast(11);
                        Card strongest = getStrongestCard(legalCards, 0);
                        
                        // Both conditions must hold. For example, holding two cards ranked 11 or
                        // more with a legal top card of 13 leads that card.
                        if( hanggf.b >= 2 && strongest.getRank() >= 11 ){
                            playCard(strongest);
                            return;
                        }
                    }

                    if (isPassable()) return;

                    // Held cards ranked 5 to 11 inclusive whose suit passes hasLowCardOfSuit.
                    a<Card> cutCardInHand = getSafeCardsInRange(5, 11);
                    if (cutCardInHand.b >= 1 ) {
                        playCard(getWeakestCard(cutCardInHand, 0));
                        return;
                    }

                    // The random index 0, 1 or 2 is read from the weakest-first sort of the legal
                    // cards, not of the whole hand.
                    playCard(getWeakestCard(legalCards,random.nextInt(3)));
                    return;
                }else if( realTable.turnsInRound  > 0 && realTable.turnsInRound < realTable.seatedPlayers.b-1 ){
                    a<Card> legalCards = getLegalCards();
                    int originSlotCount = table.countOwnSlots();

                    if( legalCards.b == 0 ){
                        playOrPass(getWeakestCard(table.mainCards, 0));
                        return;
                    }

                    // With countOwnSlots at 0 the highest legal card is played at once.
                    if( originSlotCount == 0 ){
                        playCard(getStrongestCard(legalCards, 0));
                        return;
                    }

                    a<Card> hanggf = getCardsAtLeast(11); 
                    Card strongest = getStrongestCard(legalCards , 0);

                    // For example, one legal card of rank 12 while holding three cards ranked 11
                    // or more means that card is played.
                    if( legalCards.b == 1 && hanggf.b >= 3 && strongest.getRank() >= 11 ){
                        playCard(strongest);
                        return;
                    }
                    //Ví dụ 4♥5♠
                    if( legalCards.b >= 2 ){
                        playCard(getWeakestCard(legalCards, 0));
                        return;
                    }

                    // Otherwise the first legal card is played only when it ranks below 10. A rank
                    // of 9 is played, and a rank of 10 instead sends the weakest held card through
                    // playOrPass.
                    Card tempCard = legalCards.get(0);
                    if( tempCard.getRank() < 10 ){
                        playCard(tempCard);
                    }else{
                        playOrPass(getWeakestCard(table.mainCards, 0));
                    }
                    return;
                }
                else if( realTable.turnsInRound  == realTable.seatedPlayers.b-1 ){
                    a<Card> legalCards = getLegalCards();
                    int originSlotCount = table.countOwnSlots();

                    if( legalCards.b == 0 ){
                        playOrPass(getWeakestCard(table.mainCards, 0));
                        return;
                    }

                    // For the last seat, a count of 0 from countOwnSlots plays the lowest legal
                    // card rather than the highest.
                    if( originSlotCount == 0 ){
                        playCard(getWeakestCard(legalCards, 0));
                        return;
                    }

                    Card tempCard = legalCards.get(0);
                    if( tempCard.getRank() < 10 ){
                        playCard(tempCard);
                    }else{
                        playOrPass(getWeakestCard(table.mainCards, 0));
                    }

                    return;
                }
            }break;

            //4️⃣ Đánh quân thứ 4 lượt 3-3-3-3-3
            case 3:{
                if( realTable.turnsInRound  == 0 ){
                    // With countOwnSlots at 3, the top held card is led if it ranks 11 or more.
                    if( table.countOwnSlots() == 3 ){
                        Card strongest = getStrongestCard(table.mainCards, 0);
                        if( strongest.getRank() >= 11 ){
                            playCard(strongest);
                            return;
                        }
                    }

                    a<Card> hanggf = getCardsAtLeast(11);
                    if( hanggf.b >= 2 ){
                        playCard(getStrongestCard(hanggf, 0));
                        return;
                    }

                    if (isPassable()) return;

                    // pickCardBySuitRank returns null when there is no legal card or no legal card
                    // matches a listed suit. Only then do the safe-suit and second-strongest
                    // fallbacks run.
                    Card strongest = pickCardBySuitRank();
                    if (strongest != null) {
                        playCard(strongest);
                        return;
                    }

                    a<Card> safe = getCardsWithSafeSuit();
                    if (safe.b >= 1) {
                        playCard(getWeakestCard(safe, 0));
                        return;
                    }

                    // k of 1 takes the second card of the sorted copy. A hand where b is 1 returns
                    // its only card whatever k is.
                    playCard(getStrongestCard(table.mainCards, 1));
                    return;
                }else if( realTable.turnsInRound  > 0 && realTable.turnsInRound < realTable.seatedPlayers.b-1 ){
                    int originSlotCount = table.countOwnSlots();
                    a<Card> legalCards = getLegalCards();

                    if( legalCards.b ==  0 ){
                        // When nothing is legal, a held card with special equal to 1 is preferred,
                        // then the strongest held card.
                        Card special = findSpecialCard();
                        if (special != null){
                            playOrPass(special);
                        }else{
                            playOrPass(getStrongestCard(table.mainCards, 0));
                        }
                        return;
                    }

                    // With countOwnSlots at 0 the highest legal card is played.
                    if( originSlotCount == 0 ){
                        playCard(getStrongestCard(legalCards, 0));
                        return;
                    }

                    // Legal cards are tried in their listed order. The first one that
                    // wouldImproveHand accepts is played.
                    for( Card card : legalCards ){
                        if( wouldImproveHand(card) ){
                            playCard(card);
                            return;
                        }
                    }
                    playOrPass(getWeakestCard(table.mainCards, 0));
                    return;
                }else if( realTable.turnsInRound  == realTable.seatedPlayers.b-1 ){
                    a<Card> legalCards = getLegalCards();

                    if( legalCards.b ==  0 ){
                        Card special = findSpecialCard();
                        if (special != null){
                            playOrPass(special);
                        }else{
                            playOrPass(getStrongestCard(table.mainCards, 0));
                        }
                        return;
                    }

                    playCard(getWeakestCard(legalCards, 0));
                    return;
                }
            }break;

            //5️⃣ Đánh quân thứ năm
            case 4: {
                if( realTable.turnsInRound  == 0 ){
                    // Reads the first two held cards, so this lead expects at least two in hand.
                    // When both share a slot, the top card is led.
                    if( table.mainCards.get(0).slot == table.mainCards.get(1).slot ){
                        playCard(getStrongestCard(table.mainCards, 0));
                        return;
                    }

                    // If the weakest held card ranks 4 or lower, the top card is led instead.
                    if( getWeakestCard(table.mainCards,0).getRank() <= 4 ){
                        playCard(getStrongestCard(table.mainCards, 0));
                        return;
                    }

                    Card strongest = getStrongestCard(table.mainCards, 0);
                    if( strongest.getRank() >= 11 ){
                        playCard(strongest);
                        return;
                    }

                    if (isPassable()) return;

                    // Each of the three choices is drawn with equal chance. Choices 1 and 2 can
                    // yield null.
                    int choice = random.nextInt(3);
                    Card target;
                    if( choice == 0 ){
                        target = getStrongestCard(table.mainCards, 0);
                    }else if( choice == 1 ){
                        target = pickCardBySuitRank();
                    }else{
                        target = getStrongestCard(getCardsWithSafeSuit(), 0);
                    }

                    // A null target falls back to held card 0 or 1 at random.
                    playCard(target == null ? table.mainCards.get(random.nextInt(2)) : target);
                    return;
                }
                else if( realTable.turnsInRound > 0 && realTable.turnsInRound <= realTable.seatedPlayers.b-1 ){
                    a<Card> legalCards = getLegalCards();

                    if( legalCards.b == 0 ){
                        if( table.mainCards.get(0).slot == table.mainCards.get(1).slot ){
                            playOrPass(getWeakestCard(table.mainCards, 0));
                            return;
                        }

                        if( getWeakestCard(table.mainCards,0).getRank() <= 4 ){
                            playOrPass(getWeakestCard(table.mainCards, 0));
                            return;
                        }

                        // No card is legal in this branch, so pickDiscardBySuitRank picks from
                        // the held cards.
                        playOrPass(random.nextInt(2) == 0 ? getWeakestCard(table.mainCards, 0) : pickDiscardBySuitRank());
                        return;
                    }

                    // With any legal card, the highest one is played.
                    playCard(getStrongestCard(legalCards, 0));
                    return;
                }
            } break;
        }
    }

    /**
     * Compares the top card of the hand with the top card of a copy after z is applied with the
     * candidate. Worked examples: a top card of 10 with a new top of 7 gives true through the last
     * test. A top of 10 with a new top of 9 gives false. A top of 12 with a new top of 8 also
     * gives false, since 8 is below 9 and 12 is above 11.
     */
    public boolean wouldImproveHand(Card candidate){
        Card currentStrongest = getStrongestCard(table.mainCards, 0 );

        a<Card> tempHand = new a<>();
        tempHand.f(table.mainCards);
        tempHand.z(candidate, false);

        Card newStrongest = getStrongestCard(tempHand, 0);

        if( currentStrongest.getRank() >= 11 && newStrongest.getRank() >= 9 ){
            return true;
        }

        // Any top card of 8 or lower gives true regardless of the candidate, so the range test
        // below only decides ranks 9 to 11.
        if( currentStrongest.getRank() <= 8 ){
            return true;
        }

        if( currentStrongest.getRank() >= 8 && currentStrongest.getRank() <= 11
            && newStrongest.getRank() < 8 ){
            return true;
        }

        return false;
    }

    public boolean isPassable(){
        return false;
    }

    /**
     * A null card is not sent to attackCard. It is routed through playOrPass, which picks a held
     * card itself.
     */
    public void playCard(Card targetCard){
        if( targetCard == null ){
            playOrPass(null);
            return;
        }
        table.attackCard(targetCard);
    }

    /**
     * playedCards and mainCards go in through f with no check. sideCards, and wonCards only when
     * GameScene.instance.canPlay(2,5) is true, are added through e only where q returns false for
     * them.
     */
    public a<Card> getCandidateCards(){ 
        a<Card> candidatesCards = new a<Card>();
        
        candidatesCards.f(Table.instance.playedCards);

        for( Card candidateCard: table.sideCards ){
            if( candidatesCards.q(candidateCard, false) == false ){
                candidatesCards.e(candidateCard);
            }
        }
        candidatesCards.f(table.mainCards);

        if( GameScene.instance.canPlay(2,5) ){
            for (Card wonCard : Table.instance.wonCards) {
                if (!candidatesCards.q(wonCard, false)) {
                    candidatesCards.e(wonCard);
                }
            }
        }

        return candidatesCards;
    }

    /**
     * Legal cards whose suit passes hasLowCardOfSuit, kept in the order getLegalCards gives.
     */
    public a<Card> getCardsWithSafeSuit() {
        a<Card> noCutCardInHand = new a<Card>();
        
        a<Card> legalCards = getLegalCards();

        for( Card card : legalCards ){
            if (hasLowCardOfSuit(card.slot)) {
                noCutCardInHand.e(card);
            }
        }

        return noCutCardInHand;
    }

    /**
     * Both bounds are inclusive and apply to all held cards, not just the legal ones.
     */
    public a<Card> getSafeCardsInRange(int minRank, int maxRank) {
        a<Card> cutCardInHand = new a<Card>();
        for( Card card : table.mainCards ){
            if (hasLowCardOfSuit(card.slot)) {
                if( card.getRank() >= minRank && card.getRank() <= maxRank){
                    cutCardInHand.e(card);
                }
            }
        }

        return cutCardInHand;
    }

    /**
     * Held cards for which the PlayerState's canPlay returns true, in hand order.
     */
    public a<Card> getLegalCards() {
        a<Card> legalCards = new a<Card>();

        for (Card card : table.mainCards) {
            if (table.canPlay(card)) {
                legalCards.e(card);
            }
        }

        return legalCards;
    }

    /**
     * Inclusive lower bound. getCardsAtLeast(12) keeps ranks 12, 13 and 14.
     */
    public a<Card> getCardsAtLeast(int minRank) {
        a<Card> cards = new a<Card>();

        for (Card card : table.mainCards) {
            if (card.getRank() >= minRank) {
                cards.e(card);
            }
        }

        return cards;
    }

    /**
     * True as soon as one trick card of the given slot ranks 10 or lower. An empty trick list
     * gives false.
     */
    public boolean hasLowCardOfSuit(Card.Slot slot) {
        a<Card> trickCards = Table.instance.getTrickCards();

        for (Card card : trickCards) {
            if (card.slot == slot && card.getRank() <= 10) {
                return true;
            }
        }

        return false;
    }

    /**
     * First held card whose special field equals 1, or null when none does.
     */
    public Card findSpecialCard(){
        for (Card target : table.mainCards) {
            if (target.special == 1) {
                return target;
            }
        }
        return null;
    }

    /**
     * Returns the first legal card of the suit with the most legal cards, ties going to the suit
     * listed first, or null when there is no legal card.
     */
    public Card pickCardBySuitRank(){

        a<Card> candidatesCards = new a<>();
        candidatesCards.f(getCandidateCards());
        candidatesCards.F();

        a<Card> legalCards = getLegalCards();
        if( legalCards.b == 0 ) return null;

        Card targetCard = legalCards.get(0);
        // 0️⃣ Đánh dấu suit của các quân hợp lệ trong candidateCards
        HashMap<Card.Slot, Integer> candidateMap = new HashMap<>();
        // Counts, per suit, the candidate cards for which legalCards.q(card,false) is true. Suits
        // with no such card get no entry.
        for(int i = 0 ; i < candidatesCards.b; i++){
            Card card = candidatesCards.get(i);
            if( legalCards.q(card,false) ) {
                if (candidateMap.containsKey(card.slot)) {
                    candidateMap.put(card.slot, candidateMap.get(card.slot) + 1);
                } else {
                    candidateMap.put(card.slot, 1);
                }
            }
        }

        // 1️⃣ Sort suit theo số lượng giảm dần
        Card.Slot[] suits = {
            Card.Slot.BICH,
            Card.Slot.CHUON,
            Card.Slot.RO,
            Card.Slot.CO
        };

        // Swaps only between suits that have a count, and only on a strict <, so ties keep the
        // listed order and uncounted suits stay in place. Example: CHUON 1, RO 3, CO 2 with BICH
        // absent ends as BICH, RO, CO, CHUON.
        for (int i = 0; i < suits.length-1; i++) {
            if( !candidateMap.containsKey(suits[i])) continue;

            for (int j = i + 1; j < suits.length; j++) {
                if( !candidateMap.containsKey(suits[j])) continue;
                
                if (candidateMap.get(suits[i]) < candidateMap.get(suits[j])) {
                    Card.Slot tmp = suits[i];
                    suits[i] = suits[j];
                    suits[j] = tmp;
                }
            }
        }

        // 2️⃣ Chọn targetCard theo suit
        for(int i = 0 ; i < 4 ; i++){
            for(Card card: legalCards){
                if(card.slot == suits[i]){
                    return card;
                }
            }
        }
        return null;
    }

    /**
     * b of 0 gives null and b of 1 gives that card unsorted. Otherwise a new list is sorted by
     * Table.sort with true and element k is returned.
     */
    public Card getStrongestCard(a<Card> legalCards, int k){
        int legalCardsCount = legalCards.b;

        if( legalCardsCount == 0 ) return null;
        if( legalCardsCount == 1 ) return legalCards.get(0);

        a<Card> sortedCards = new a<>();
        sortedCards.f(legalCards);
        Table.sort(sortedCards , true);
        return sortedCards.get(k);
    }

    /**
     * Unlike getStrongestCard there is no early return, so the false-flag sort always runs and
     * index k is read directly.
     */
    public Card getWeakestCard(a<Card> legalCards , int k){
        a<Card> sortedCards = new a<>();
        sortedCards.f(legalCards);
        Table.sort(sortedCards, false);
        return sortedCards.get(k);
    }

    /**
     * A null card is replaced by the result of mainCards.v() before the PlayerState's playCard is
     * called.
     */
    public void playOrPass(Card targetCard){
        if( targetCard == null ){
            targetCard = table.mainCards.v();
        }
        table.playCard(targetCard);
    }

    // Cùng cách chọn như pickCardBySuitRank, dùng khi phải bỏ quân
    public Card pickDiscardBySuitRank(){

        a<Card> candidatesCards = new a<>();
        candidatesCards.f(getCandidateCards());
        candidatesCards.F();

        // A card is discarded only when none is legal, so the held cards stand in for the legal ones.
        a<Card> legalCards = table.mainCards;
        if( legalCards.b == 0 ) return null;

        Card targetCard = legalCards.get(0);
        // 0️⃣ Đánh dấu suit của các quân hợp lệ trong candidateCards
        HashMap<Card.Slot, Integer> candidateMap = new HashMap<>();
        for(int i = 0 ; i < candidatesCards.b; i++){
            Card card = candidatesCards.get(i);
            if( legalCards.q(card,false) ) {
                // getOrDefault gives the same tally as the containsKey branch in
                // pickCardBySuitRank.
                candidateMap.put(card.slot, candidateMap.getOrDefault(card.slot, 0) + 1);
            }
        }

        // 1️⃣ Sort suit theo số lượng giảm dần
        Card.Slot[] suits = {
            Card.Slot.BICH,
            Card.Slot.CHUON,
            Card.Slot.RO,
            Card.Slot.CO
        };

        // Same strict-comparison swap as pickCardBySuitRank, so ties and uncounted suits keep the
        // listed order.
        for (int i = 0; i < suits.length-1; i++) {
            if( !candidateMap.containsKey(suits[i])) continue;

            for (int j = i + 1; j < suits.length; j++) {
                if( !candidateMap.containsKey(suits[j])) continue;
                
                if (candidateMap.get(suits[i]) < candidateMap.get(suits[j])) {
                    Card.Slot tmp = suits[i];
                    suits[i] = suits[j];
                    suits[j] = tmp;
                }
            }
        }

        // 2️⃣ Chọn targetCard theo suit
        for(int i = 0 ; i < 4 ; i++){
            // Returns the first held card of the highest-ranked suit. It returns null only when no
            // held card has a listed suit.
            for(Card card: legalCards){
                if(card.slot == suits[i]){
                    return card;
                }
            }
        }
        return null;
    }
}
