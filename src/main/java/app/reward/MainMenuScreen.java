/*
 * Builds and runs the main menu: a background, three large menu buttons, a footer row of smaller
 * buttons, a player profile block, a quest badge, a ranking view, an animated Spine figure and
 * particle effects. The constructor runs initUi first, then refreshProfile and initParticles,
 * which both read actors that initUi creates. Every button handler checks GameScreen.ready, plays
 * the click sound and calls into GameScreen.instance or GameConfig.platform, with markReady called
 * in each. onShow refreshes profile, quest, ranking and spin data around showing the screen,
 * layoutElements re-places actors for the current GameConfig size, and the t override draws the
 * particle list after the group.
 */
package app.reward;

import java.util.Iterator;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;

import app.actor.SpineActor;
import app.game.GameConfig;
import app.assets.AssetLoader;
import app.data.GameData;
import app.input.SingleTouchFilter;
import app.play.GameScreen;
import app.play.SoundPlayer;
import app.util.Initializer;
import app.transition.Transitions;
import l.b.a.a0.a.k.a;

public class MainMenuScreen extends l.b.a.a0.a.e {
    /**
     * Only the first MainMenuScreen constructed is stored; later constructions leave this field
     * unchanged.
     */
    public static MainMenuScreen instance;
    public l.b.a.a0.a.k.h badgeLabel;
    public a giftButton;
    public a startButton;
    public a questButton;
    public a moreGamesButton;
    public l.b.a.a0.a.k.e avatarButton;
    public l.b.a.a0.a.k.e nameBox;
    public l.b.a.a0.a.k.h nameLabel;
    public l.b.a.a0.a.k.e avatarIcon;
    public l.b.a.a0.a.k.h highScoreLabel;
    public l.b.a.a0.a.e questBadge;
    public l.b.a.a0.a.e profileGroup;
    public l.b.a.a0.a.k.e background;
    public l.b.a.a0.a.e buttonGroup;
    public l.b.a.a0.a.k.e footer;
    public a guideButton;
    public a settingsButton;
    public a rateButton;
    public a spinButton;
    public l.b.a.a0.a.k.e circleDecor;
    public l.b.a.a0.a.k.e logo;
    public SpineActor spineFigure;
    /**
     * Holds the ParticleEffects that drawParticles updates and draws on every t call; the slide
     * effects join it only after their timer delays.
     */
    public l.b.a.b0.a<ParticleEffect> particleList;

    public MainMenuScreen() {
        if (instance == null) {
            instance = this;
        }
        // Order matters: refreshProfile fills nameLabel, avatarIcon and highScoreLabel, and
        // initParticles reads the three large menu buttons, all created by initUi.
        initUi();
        refreshProfile();
        initParticles();
    }

    public void initParticles() {
        this.particleList = new l.b.a.b0.a<>();
        final ParticleEffect mainParticle = new ParticleEffect();
        // ParticleEffect.load takes the effect definition file and the directory its images are
        // loaded from.
        mainParticle.load(l.b.a.i_2.e.a("Particle/star.p"), l.b.a.i_2.e.a("Particle/"));
        this.particleList.e(mainParticle);
        // With a 1920 by 1080 GameConfig size this puts the star effect at (-960 + 250, 540 - 100)
        // = (-710, 440).
        mainParticle.setPosition((-GameConfig.width) / 2 + 250, (GameConfig.height / 2) - 100);
        for (int i = 0; i < 3; i++) {
            final ParticleEffect slideParticle = new ParticleEffect();
            slideParticle.load(l.b.a.i_2.e.a("Particle/buttonSlide01.p"), l.b.a.i_2.e.a("Particle/"));
            slideParticle.scaleEffect(2.3f);
            // Each pass picks one of the three large menu buttons by i and offsets the effect from
            // that button's L(1) and N(1) values; i only runs 0 to 2, so every effect gets a
            // position.
            if (i == 0) {
                slideParticle.setPosition(this.startButton.L(1) - 100.0f, this.startButton.N(1) - 20.0f);
            } else if (i == 1) {
                slideParticle.setPosition(this.questButton.L(1) - 130.0f, this.questButton.N(1) - 5.0f);
            } else if (i == 2) {
                slideParticle.setPosition(this.moreGamesButton.L(1) - 130.0f, this.moreGamesButton.N(1));
            }
            // Each slide effect starts 2.5 seconds after the previous one
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    MainMenuScreen.this.particleList.e(slideParticle);
                }
            }, i * 2.5f);
        }
    }

    public void initUi() {
        this.background = new l.b.a.a0.a.k.e(AssetLoader.loadRegion("UI/backgroundStart.jpg"));
        this.background.s0(GameConfig.width, GameConfig.height);
        Transitions.setPosition(this.background, 0.0f, 0.0f);
        this.startButton = Transitions.createButton(AssetLoader.getRegion("btnBatDauMenu"));
        this.startButton.o0(this.background.L(16) - 20.0f, 290.0f, 16);
        // questButton and moreGamesButton take their x from startButton.L(1), and startButton is
        // placed from the background, so these must be created in this order.
        this.questButton = Transitions.createButton(AssetLoader.getRegion("btnNhiemVu"));
        this.questButton.o0(this.startButton.L(1), 45.0f, 1);
        this.moreGamesButton = Transitions.createButton(AssetLoader.getRegion("btnGameKhac"));
        this.moreGamesButton.o0(this.startButton.L(1), -190.0f, 1);
        this.footer = new l.b.a.a0.a.k.e(AssetLoader.getRegion("footer"));
        this.footer.o0(0.0f, 0.0f, 4);
        this.guideButton = Transitions.createButton(AssetLoader.getRegion("btnGuide"));
        this.guideButton.o0(-663.0f, 63.0f, 1);
        this.rateButton = Transitions.createButton(AssetLoader.getRegion("btnRate"));
        this.rateButton.o0(-380.0f, 63.0f, 1);
        this.giftButton = Transitions.createButton(AssetLoader.getRegion("btnGift"));
        this.giftButton.o0(380.0f, 63.0f, 1);
        this.circleDecor = new l.b.a.a0.a.k.e(AssetLoader.getRegion("circle"));
        Transitions.setActorScale(this.circleDecor, 0.6f);
        this.settingsButton = Transitions.createButton(AssetLoader.getRegion("btnCaiDat"));
        this.settingsButton.o0(663.0f, 63.0f, 1);
        this.spinButton = Transitions.createButton(AssetLoader.getRegion("btnSpinMenu"));
        this.spinButton.o0(0.0f, 0.0f, 4);
        // buttonGroup collects the footer row; layoutElements calls n0 on this group before
        // setting each member's position.
        this.buttonGroup = new l.b.a.a0.a.e();
        this.buttonGroup.F0(this.footer);
        this.buttonGroup.F0(this.guideButton);
        this.buttonGroup.F0(this.rateButton);
        this.buttonGroup.F0(this.giftButton);
        this.buttonGroup.F0(this.settingsButton);
        this.buttonGroup.F0(this.spinButton);
        this.buttonGroup.F0(this.circleDecor);
        l.b.a.a0.a.b moreGamesBg = new l.b.a.a0.a.k.e(AssetLoader.getRegion("circle"));
        moreGamesBg.q0(1.25f);
        Transitions.setPosition(moreGamesBg, (this.moreGamesButton.K() + this.moreGamesButton.J()) - 20.0f, (this.moreGamesButton.M() + this.moreGamesButton.z()) - 20.0f);
        this.badgeLabel = Transitions.createLabel("0", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setLabelScale(this.badgeLabel, 1.6f);
        // The badge label uses the same anchor expression as moreGamesBg but subtracts 17 instead
        // of 20, putting it 3 units further along in both terms.
        Transitions.setPosition(this.badgeLabel, (this.moreGamesButton.K() + this.moreGamesButton.J()) - 17.0f, (this.moreGamesButton.M() + this.moreGamesButton.z()) - 17.0f);
        this.profileGroup = new l.b.a.a0.a.e();
        this.profileGroup.o0(0.0f, 0.0f, 1);
        this.avatarButton = new l.b.a.a0.a.k.e(AssetLoader.getRegion("btnAvatarMenu"));
        this.avatarButton.s0(125.0f, 125.0f);
        this.avatarButton.o0(0.0f, 0.0f, 10);
        // The avatar starts with AssetLoader.getAvatarName(0) until refreshProfile swaps in the
        // saved one.
        this.avatarIcon = new l.b.a.a0.a.k.e(AssetLoader.getRegion(AssetLoader.getAvatarName(0)));
        this.avatarIcon.s0(108.0f, 108.0f);
        this.avatarIcon.o0(this.avatarButton.L(1), this.avatarButton.N(1), 1);
        this.nameBox = new l.b.a.a0.a.k.e(AssetLoader.getRegion("boxNameMenu"));
        this.nameBox.o0(145.0f, -90.0f, 8);
        this.nameLabel = Transitions.createLabel("Player One", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setLabelScale(this.nameLabel, 1.3f);
        this.nameLabel.L0(8);
        this.nameLabel.o0(this.nameBox.L(8), this.nameBox.N(1) + 65.0f, 8);
        this.highScoreLabel = Transitions.createLabel("player one", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        this.highScoreLabel.w0(this.nameBox.J() - 20.0f);
        this.highScoreLabel.L0(8);
        this.highScoreLabel.o0(this.nameBox.L(1), this.nameBox.N(1), 1);
        this.profileGroup.F0(this.avatarButton);
        this.profileGroup.F0(this.avatarIcon);
        this.profileGroup.F0(this.nameBox);
        this.profileGroup.F0(this.nameLabel);
        this.profileGroup.F0(this.highScoreLabel);
        // updateBadge reads child 1 of questBadge.Q0() as the count label, so questCircle must
        // stay ahead of qstBadgeNum in the F0 calls below.
        this.questBadge = new l.b.a.a0.a.e();
        l.b.a.a0.a.b questCircle = new l.b.a.a0.a.k.e(AssetLoader.getRegion("circle"));
        Transitions.setActorScale(questCircle, 1.25f);
        l.b.a.a0.a.k.h qstBadgeNum = Transitions.createLabel("0", AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt"));
        Transitions.setLabelScale(qstBadgeNum, 1.6f);
        qstBadgeNum.o0(questCircle.L(1), questCircle.N(1), 1);
        this.questBadge.F0(questCircle);
        this.questBadge.F0(qstBadgeNum);
        this.questBadge.o0(this.questButton.L(18) - 40.0f, this.questButton.N(18) - 60.0f, 1);
        this.logo = new l.b.a.a0.a.k.e(AssetLoader.getRegion("logo_catte_small"));
        this.logo.n0((-GameConfig.width) / 2 + 100, (GameConfig.height / 2) - 180);
        this.spineFigure = new SpineActor(SpineActor.loadSkeletonData("figure"));
        this.spineFigure.skeleton.getRootBone().setPosition(0.0f, (-GameConfig.height) / 2 + 50);
        this.spineFigure.setAnimation(0, "idile", true);
        this.spineFigure.skeleton.setScale(1.7f, 1.7f);
        RankingScreen ranking = new RankingScreen(this.background.L(8) + 350.0f);
        F0(this.background);
        F0(this.startButton);
        F0(this.questButton);
        F0(this.moreGamesButton);
        F0(moreGamesBg);
        F0(this.badgeLabel);
        F0(this.spineFigure);
        F0(ranking);
        F0(this.questBadge);
        F0(this.buttonGroup);
        F0(this.profileGroup);
        F0(this.logo);
        // Each handler below returns at once while GameScreen.ready is false; otherwise it plays
        // the click sound, calls into GameScreen.instance or GameConfig.platform and calls
        // markReady.
        this.startButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) {
                    return;
                }
                SoundPlayer.instance.playButtonClick();
                GameScreen.instance.showResume();
                GameScreen.markReady();
            }
        });
        this.questButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) {
                    return;
                }
                SoundPlayer.instance.playButtonClick();
                // The quest, guide, settings, more-games, spin and avatar handlers call
                // SceneManager.showOverlay before opening their panel; start, gift and rate do
                // not.
                SceneManager.showOverlay();
                GameScreen.instance.chestPanel.showQuests();
                GameScreen.markReady();
            }
        });
        this.guideButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) {
                    return;
                }
                SoundPlayer.instance.playButtonClick();
                SceneManager.showOverlay();
                Transitions.showPanel(GameScreen.instance.bonusPanel);
                GameScreen.markReady();
            }
        });
        this.settingsButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) {
                    return;
                }
                SoundPlayer.instance.playButtonClick();
                SceneManager.showOverlay();
                Transitions.showPanel(GameScreen.instance.settingsPanel);
                GameScreen.markReady();
            }
        });
        this.moreGamesButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) {
                    return;
                }
                SoundPlayer.instance.playButtonClick();
                SceneManager.showOverlay();
                Transitions.showPanel(GameScreen.instance.exitDialog);
                GameScreen.markReady();
            }
        });
        this.spinButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) {
                    return;
                }
                SoundPlayer.instance.playButtonClick();
                SceneManager.showOverlay();
                GameScreen.instance.shopPanel.startSpin();
                GameScreen.markReady();
            }
        });
        this.startButton.l0(1);
        // Pulses the start button forever: 0.5 s scaling to 1.05, then 0.5 s scaling to 0.9, a
        // one-second cycle.
        this.startButton.k(Actions.forever(Actions.sequence(Actions.scaleTo(1.05f, 1.05f, 0.5f), Actions.scaleTo(0.9f, 0.9f, 0.5f))));
        this.giftButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) {
                    return;
                }
                SoundPlayer.instance.playButtonClick();
                GameScreen.instance.spinPanel.openSpin();
                GameScreen.markReady();
            }
        });
        this.avatarIcon.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) {
                    return;
                }
                SoundPlayer.instance.playButtonClick();
                SceneManager.showOverlay();
                GameScreen.instance.playerInfoScreen.selectAvatar();
                GameScreen.markReady();
            }
        });
        this.rateButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) {
                    return;
                }
                SoundPlayer.instance.playButtonClick();
                // Here markReady runs before the platform call, unlike the other handlers where it
                // comes last.
                GameScreen.markReady();
                GameConfig.platform.rateApp();
            }
        });
        this.startButton.Y(0.0f, 100.0f);
        this.questButton.Y(0.0f, 100.0f);
        this.moreGamesButton.Y(0.0f, 100.0f);
        moreGamesBg.Y(0.0f, 100.0f);
        this.badgeLabel.Y(0.0f, 100.0f);
    }

    public void refreshHighScore() {
        // The stored HighScore value is formatted with Initializer.formatNumber before
        // setLabelText shows it.
        Transitions.setLabelText(this.highScoreLabel, Initializer.formatNumber(GameData.instance.prefs.g("HighScore")), 1.0f);
    }

    public void onShow() {
        // Ranking, quests and profile are refreshed before Transitions.showScreen, and the spin
        // boxes after it.
        RankingScreen.instance.startLoading();
        GameScreen.instance.chestPanel.refreshQuests();
        refreshProfile();
        Transitions.showScreen(this);
        GameScreen.instance.spinPanel.refreshBoxes();
    }

    public void updateBadge(int count) {
        // A count of 0 calls S0 on the badge and returns before the text is touched; any other
        // value, negative included, calls F0 and writes the number, so 3 becomes the text "3".
        if (count == 0) {
            S0(this.questBadge);
            return;
        }
        // The cast below relies on qstBadgeNum being child index 1, as built in initUi.
        F0(this.questBadge);
        ((l.b.a.a0.a.k.h) this.questBadge.Q0().get(1)).Q0("" + count);
    }

    public void refreshProfile() {
        l.b.a.p_2 prefs = GameData.instance.prefs;
        // Name and avatar index come from the PlayerName and PlayerAvatar preferences; the index
        // becomes a region name through AssetLoader.getAvatarName, the same lookup initUi uses
        // with 0.
        this.nameLabel.Q0(prefs.j("PlayerName"));
        Transitions.setImageRegion(this.avatarIcon, AssetLoader.getRegion(AssetLoader.getAvatarName(prefs.l("PlayerAvatar"))));
        refreshHighScore();
    }

    public void layoutElements() {
        // All positions here are computed from GameConfig.width and height at call time, so
        // calling it again re-places the menu for the current size.
        this.profileGroup.n0(((-GameConfig.width) / 2) + 45, ((-GameConfig.height) / 2) + 135);
        System.out.println(GameConfig.width + "," + GameConfig.height);
        this.background.s0(GameConfig.width, GameConfig.height);
        this.background.o0(0.0f, 0.0f, 1);
        this.buttonGroup.n0(0.0f, (-GameConfig.height) / 2);
        this.footer.w0(GameConfig.width);
        this.footer.o0(0.0f, 0.0f, 4);
        // With a width of 1920 the guide button goes to x = 640 and settings to x = 905, both at y
        // = 57, while gift and rate keep fixed x values of 330 and -330.
        this.guideButton.o0((GameConfig.width / 2) - 320, 57.0f, 1);
        this.settingsButton.o0((GameConfig.width / 2) - 55, 57.0f, 1);
        this.giftButton.o0(330.0f, 70.0f, 1);
        // circleDecor is placed from giftButton, so the gift button must be positioned first.
        this.circleDecor.o0(this.giftButton.L(8), this.giftButton.N(2), 1);
        this.rateButton.o0(-330.0f, 70.0f, 1);
        this.spinButton.o0(0.0f, 0.0f, 4);
        // The spin button's L(1), N(1) point is passed through spinButton.X, and the Spine root
        // bone is set at x = 0, 180 above the resulting y (20 + 160).
        Vector2 p = new Vector2(this.spinButton.L(1), this.spinButton.N(1));
        p = this.spinButton.X(p);
        this.spineFigure.skeleton.getRootBone().setPosition(0.0f, p.y + 20.0f + 160.0f);
    }

    /**
     * Gated on GameScreen.ready like the button handlers but without a click sound; it shows the
     * overlay and exitDialog, then asks the platform for name editing.
     */
    public void onNameTapped() {
        if (!GameScreen.ready) {
            return;
        }
        SceneManager.showOverlay();
        Transitions.showPanel(GameScreen.instance.exitDialog);
        GameConfig.platform.editName();
        GameScreen.markReady();
    }

    public void drawParticles(Batch batch) {
        // The batch projection is set to the combined matrix of the camera reached through H()
        // before any effect is drawn.
        batch.setProjectionMatrix(H().getCamera().combined);
        Iterator<ParticleEffect> it = this.particleList.iterator();
        while (it.hasNext()) {
            ParticleEffect p = it.next();
            // Each effect is advanced by l.b.a.i_2.b.d() before drawing; nothing is ever taken out
            // of the list, so all four effects keep updating once added.
            p.update(l.b.a.i_2.b.d());
            p.draw(batch);
        }
    }

    @Override
    public void t(Batch batch, float parentAlpha) {
        // super.t runs first, so the particles are drawn after, and therefore over, everything it
        // draws.
        super.t(batch, parentAlpha);
        drawParticles(batch);
    }
}
