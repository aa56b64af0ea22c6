/*
 * Builds the in-game overlay: table buttons, a menu button, a chip image, a bet panel and a
 * particle victory effect. The constructor runs initLayout, addChildren, addListeners and
 * initVictoryEffect in that order, then hands the group to Transitions.setupGroup and finally runs
 * positionActors with screen-relative coordinates from GameConfig. Button handlers forward to the
 * shared GameScene.instance. The constructor never calls updateBetAmount, showVictoryEffect or
 * removeVictoryEffect.
 */
package app.reward;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.actor.BoardActor;
import app.assets.AssetLoader;
import app.data.GameData;
import app.game.GameConfig;
import app.input.SingleTouchFilter;
import app.play.GameScene;
import app.play.GameScreen;
import app.util.Initializer;
import app.transition.Transitions;
import l.b.a.a0.a.k.a;

public class GameHud extends l.b.a.a0.a.e {
    public a newGameButton, playButton, cardButton, menuButton;
    public l.b.a.a0.a.k.h betLabel, betAmountLabel;
    public l.b.a.a0.a.k.e betBox;
    public l.b.a.a0.a.e betPanel;
    public BoardActor victoryEffect;
    public l.b.a.a0.a.k.e chipStack;

    public GameHud() {
        // Must run first: the later steps dereference the fields it assigns and would throw
        // NullPointerException on nulls.
        initLayout();
        addChildren();
        addListeners();
        initVictoryEffect();
        Transitions.setupGroup(this);
        // Runs after setupGroup, so its GameConfig-based values are the last ones these calls give
        // the bet panel, menu button and chip stack.
        positionActors();
    }

    public void addListeners() {
        // None of the HUD handlers check GameScreen.ready, unlike the dialog buttons in this
        // package.
        newGameButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameConfig.soundPlayer.playStart();
                GameScene.instance.clearTable();
                // The table is cleared before startGame(false) is called, and only then does the
                // button receive v0(false).
                GameScene.instance.startGame(false);
                newGameButton.v0(false);
            }
        });
        playButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameScene.instance.discardSelected();
            }
        });
        cardButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameScene.instance.clearSelectedCard();
            }
        });
        menuButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                goToMenu();
            }
        });
    }

    public void addChildren() {
        // The victory effect is not in this list; initVictoryEffect and showVictoryEffect pass it
        // to F0 themselves.
        F0(cardButton);
        F0(playButton);
        F0(newGameButton);
        F0(chipStack);
        F0(menuButton);
        F0(betPanel);
    }

    public void initVictoryEffect() {
        ParticleEffect particleEffect = new ParticleEffect();
        particleEffect.load(l.b.a.i_2.e.a("Particle/victory/victory.p"), l.b.a.i_2.e.a("Particle/victory"));
        victoryEffect = new BoardActor(particleEffect);
        victoryEffect.y0(40);
        particleEffect.scaleEffect(4.0f);
        F0(victoryEffect);
    }

    // Alignment values: 1 center, 8 left, 10 top-left, 16 right, 18 top-right, 20 bottom-right
    public void initLayout() {
        cardButton = Transitions.createButton(AssetLoader.getRegion("btnThiep"));
        Transitions.setCenter(cardButton, -600, -250);
        playButton = Transitions.createButton(AssetLoader.getRegion("btnDanh"));
        Transitions.setCenter(playButton, 600, -250);
        newGameButton = Transitions.createButton(AssetLoader.getRegion("btnVanMoi"));
        newGameButton.q0(1);
        Transitions.setCenter(newGameButton, 0, 0);
        chipStack = new l.b.a.a0.a.k.e(AssetLoader.getRegion(AssetLoader.getImgVongName(1)));
        chipStack.l0(1);
        menuButton = Transitions.createButton(AssetLoader.getRegion("btnMenu"));
        Transitions.setCenter(menuButton, 850, 450);
        betPanel = new l.b.a.a0.a.e();
        betPanel.o0(0, 0, 1);
        betBox = new l.b.a.a0.a.k.e(AssetLoader.getRegion("boxTienCuoc"));
        betBox.o0(0, 0, 10);
        betLabel = Transitions.createLabel("MỨC CƯỢC: ", AssetLoader.loadTexture("Fonts/Saira_Regular.fnt"));
        Transitions.setFontScale(betLabel, 1.5f);
        betLabel.L0(8);
        // Alignment 8 here is left, per the note above. betAmountLabel below is placed from
        // betLabel in turn, so both labels hang off betBox.
        betLabel.o0(betBox.L(8) + 40, betBox.N(1), 8);
        betAmountLabel = Transitions.createLabel("Tien cuoc: ", AssetLoader.loadTexture("Fonts/Saira_Regular.fnt"));
        Transitions.setFontScale(betAmountLabel, 1.5f);
        betAmountLabel.i0(Color.GREEN);
        betAmountLabel.L0(8);
        betAmountLabel.w0(170);
        betAmountLabel.o0(betLabel.L(16) + 80, betLabel.N(1), 8);
        betPanel.F0(betBox);
        betPanel.F0(betLabel);
        betPanel.F0(betAmountLabel);
        addResetButton();
    }

    public void removeVictoryEffect() {
        S0(victoryEffect);
    }

    public void updateBetAmount() {
        int betAmount = GameScene.getBet();
        String betstr = Initializer.formatNumber(betAmount);
        // Passes 1.5f, the same scale initLayout gives this label, along with the bet from
        // GameScene.getBet formatted by Initializer.formatNumber.
        Transitions.setLabelText(betAmountLabel, betstr, 1.5f);
    }

    public void showVictoryEffect() {
        F0(victoryEffect);
        // reset(false) restarts the particle effect without resetting its scaling, which keeps the
        // fourfold scale set in initVictoryEffect.
        victoryEffect.getEffect().reset(false);
    }

    // The reset button is created but never added to the HUD
    public void addResetButton() {
        l.b.a.a0.a.b resetButton = Transitions.createTextButton("RESET", 1f, Color.BLACK, AssetLoader.getRegion("btnGreen"), AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        resetButton.q0(0.5f);
        Transitions.setCenter(resetButton, 550, 480);
        resetButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameData.instance.resetData();
            }
        });
    }

    public void positionActors() {
        // For a 1920 by 1080 configuration this passes (-930, 510) for the bet panel, (910, 490)
        // with top-right alignment 18 for the menu button, and (945, -510) with bottom-right
        // alignment 20 for the chip stack, each inset from a screen corner.
        betPanel.n0(-GameConfig.width / 2 + 30, GameConfig.height / 2 - 30);
        menuButton.o0(GameConfig.width / 2 - 50, GameConfig.height / 2 - 50, 18);
        chipStack.o0(GameConfig.width / 2-15, -GameConfig.height / 2 + 30, 20);
    }

    public void goToMenu() {
        // Calls SceneManager.onPopupOpened before GameScreen.instance.rulesPanel goes to
        // Transitions.showPopup, the counterpart of the onPopupClosed calls in the dialogs.
        SceneManager.onPopupOpened();
        Transitions.showPopup(GameScreen.instance.rulesPanel);
    }
}
