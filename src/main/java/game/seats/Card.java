/*
 * Animates one tappable card image, body, that belongs to a CardRow. A tap moves the card up or
 * down, and only when canFlip is set, the first seated player is not locked and the board's
 * playIndex is at most 4. Raising a card first lowers every card in its row, so a tap that raises
 * one card drops the rest. play schedules a delayed two-step scale animation that swaps in the
 * face image, and reset puts back the card back and clears all flags. Every position comes from
 * row, so setRow must run before any move.
 */
package game.seats;

import app.assets.AssetLoader;
import app.input.SingleTouchFilter;
import app.play.GameScene;
import app.state.GameState;
import app.table.Deck;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;
import l.b.a.a0.a.e;

public class Card extends e {
    /**
     * The single child image that every animation, image swap and tap listener in this class
     * targets; it starts with the back region for index 0.
     */
    public l.b.a.a0.a.k.e body;

    public CardRow    row;
    /**
     * Starts false and reset clears it again; while false, onTap ignores every tap.
     */
    public boolean canFlip;
    /**
     * onTap reads this to choose between flipUp and flipDown; only those two methods and reset
     * change it.
     */
    public Facing facing;
    /**
     * Guards play so the reveal animation is scheduled at most once between resets.
     */
    public boolean revealing = false;
    /**
     * May stay null; notifyFlip then does nothing.
     */
    public FlipListener listener;
    /**
     * Holds the latest move from moveTo, so the next call can hand it to body.d0 before creating a
     * new move.
     */
    public Action moveAction;

    public Card() {
        body = new l.b.a.a0.a.k.e(AssetLoader.getRegion(AssetLoader.getBackName(0)));
        body.l0(1);
        F0(body);
        canFlip = false;
        facing = Facing.DOWN;

        addTapListener();
    }

    public void addTapListener() {
        body.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onTap();
            }
        });
    }

    /**
     * faceUp is true when flipUp calls this and false when flipDown calls it.
     */
    public void notifyFlip(boolean faceUp) {
        if (listener != null) {
            listener.onFlip(faceUp);
        }
    }

    /**
     * Moves only this card, over 0.2 s, to the same baseline flipUp uses for lowered cards. The x
     * target is body.K(), so only y is chosen here.
     */
    public void flipDown() {
        body.p();
        body.k(Actions.moveTo(body.K(), row.M() - row.cardHeight / 2, .2f));
        notifyFlip(false);
        facing = Facing.DOWN;
    }

    // lowers every card of the row, then raises this one
    public void flipUp() {
        // This card is in row.cards too, so it is lowered here before the raise below.
        for (Card activate : row.cards) {
            activate.body.p();
            activate.body.k(Actions.moveTo(activate.body.K(), row.M() - row.cardHeight / 2, .2f));
            activate.facing = Facing.DOWN;
        }
        body.p();
        // Raised 60 above the baseline; if row.M() - cardHeight / 2 is 100, the target y is 160.
        body.k(Actions.moveTo(body.K(), row.M() - row.cardHeight / 2 + 60, .2f));
        notifyFlip(true);
        facing = Facing.UP;
    }

    /**
     * Three guards run in order before any move. For example, playIndex 5 blocks the tap and
     * playIndex 4 lets it through.
     */
    public void onTap() {
        if (!canFlip) {
            return;
        }

        // Reads the first seated player's flag whatever row this card sits in, so that one flag
        // gates taps on every card.
        boolean shouldIgnore = GameScene.instance.board.seatedPlayers.get(0).locked;
        if (shouldIgnore) {
            return;
        }
        boolean cantCombine = GameScene.instance.board.playIndex > 4;
        if (cantCombine) {
            return;
        }

        if (facing == Facing.DOWN) {
            flipUp();
        } else {
            flipDown();
        }
    }

    public void setFlipListener(FlipListener listener) {
        this.listener = listener;
    }

    /**
     * Must run before play can reveal again, because it is the only place revealing is cleared.
     */
    public void reset() {
        body.p();
        body.H0(new TextureRegionDrawable(GameState.instance.cardBack));
        setSkin(0);
        // The size becomes the cardBack region's own width and height, not the row's cardWidth and
        // cardHeight, until resize runs.
        body.s0(GameState.instance.cardBack.getRegionWidth(), GameState.instance.cardBack.getRegionHeight());
        body.p0(0);
        revealing = false;
        canFlip = false;
        facing = Facing.DOWN;
        body.l0(1);
    }

    public void setState(boolean canFlip) {
        this.canFlip = canFlip;
    }

    public void restore() {
        E0();
        body.l0(1);
        // The target angle falls in 0 to 360 and the target point lies within 60 of row.K() and
        // row.M() on each axis. For a random value of 0.25 the offset is 120 * 0.25 - 60 = -30.
        // Alignment 1 is libGDX's center.
        body.k(Actions.parallel(Actions.rotateTo((float) (Math.random() * 360.0 + 0.0), .5f), Actions.moveToAligned((float) (row.K() + (Math.random() * 120.0 + -60.0)), (float) (row.M() + (Math.random() * 120.0 + -60.0)), 1, .5f)));

    }

    /**
     * Runs once until reset clears revealing. The flag is set even when card is null, which
     * blocks later reveals. The delay is index * 0.1, for example 0.5 for index 5.
     */
    public void play(final app.table.Card card, int index) {
        if (revealing) {
            return;
        }
        revealing = true;

        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (card == null) return;
                //first half of flip animation
                body.k(Actions.sequence(Actions.scaleTo(0, 1, 0.2f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                //second half of flip animation
                                body.k(Actions.parallel(Actions.scaleTo(1, 1, .2f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This runs alongside the scale back to 1, so the face
                                        // appears as the card starts to widen, 0.2 s after the
                                        // first half began. The region name comes from the card's
                                        // Deck index.
                                        TextureRegionDrawable symbolImage = new TextureRegionDrawable(AssetLoader.getRegion(AssetLoader.formatIndex(Deck.instance.indexOf(card))));
                                        body.H0(symbolImage);
                                    }
                                })));
                            }
                        })
                                ));
            }
        }, index * 0.1f);
    }


    /**
     * CardRow's constructor calls this on its prototype card.
     */
    public void setCenter(TextureRegion region) {
        TextureRegionDrawable imc = new TextureRegionDrawable(region);
        body.H0(imc);
    }

    /**
     * row stays null until this is called, which CardRow.addCard does; flipUp, flipDown and
     * restore need it.
     */
    public void setRow(CardRow row) {
        this.row = row;
    }

    /**
     * Every move takes 0.3 s, the same time as resize, so CardRow's layouts finish size and
     * position together.
     */
    public void moveTo(float x, float y) {
        if (moveAction != null) {
            body.d0(moveAction);
        }
        moveAction = Actions.moveTo(x, y, .3f);
        body.k(moveAction);


    }

    /**
     * skinIndex must be a valid index into GameState.instance.skins; reset passes 0.
     */
    public void setSkin(int skinIndex) {
        body.i0(GameState.instance.skins[skinIndex]);
    }

    public void resize(float w, float h) {
        body.k(Actions.sizeTo(w, h, .3f));
        body.l0(1);
    }

    /**
     * When b is false the card back is shown and card is not read; when b is true the face comes
     * from the same Deck index lookup that play uses.
     */
    public void setSelected(boolean b, app.table.Card card) {
        TextureRegionDrawable frontImage = null;
        if (!b) {
            frontImage = new TextureRegionDrawable(GameState.instance.cardBack);
        } else {
            frontImage = new TextureRegionDrawable(AssetLoader.getRegion(AssetLoader.formatIndex(Deck.instance.indexOf(card))));
        }
        body.H0(frontImage);
    }

    public enum Facing {UP, DOWN;}


    /**
     * Receives true after flipUp and false after flipDown.
     */
    public interface FlipListener {
        void onFlip(boolean up);
    }
}
