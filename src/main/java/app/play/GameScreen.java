/*
 * Controls the menu and table screens: it builds every panel once, keeps them in fields, and
 * exposes a static instance through which other methods and outside code reach them. Player
 * choices such as player count, bet, card back and sound are passed with their keys to
 * GameData.instance.prefs and flushed, then pushed back into the panels by refreshPlayerCount or
 * applySoundAndCard. The ready flag gates handlePendingInput. Starting, resuming and restarting a
 * round go through the bet check in isHighScoreEnough or the IsResume preference.
 */
package app.play;

import l.b.a.a0.a.e;

import app.ads.dialog.BonusAdDialog;
import app.ads.dialog.CountdownAdDialog;
import app.ads.dialog.DoubleRewardDialog;
import app.ads.dialog.NotEnoughMoneyDialog;
import app.assets.AssetLoader;
import app.data.GameData;
import app.reward.AdRewardPopup;
import app.reward.BonusPanel;
import app.reward.ChestPanel;
import app.reward.ContinueDialog;
import app.reward.ExitDialog;
import app.reward.GameHud;
import app.reward.HintPanel;
import app.reward.InfoPanel;
import app.reward.MainMenuScreen;
import app.reward.PlayerInfoScreen;
import app.reward.PlayerPanel;
import app.reward.RankingScreen;
import app.reward.RateDialog;
import app.reward.RewardPopup;
import app.reward.MoneyRewardPopup;
import app.reward.RulesPanel;
import app.reward.SceneManager;
import app.reward.SettingsPopup;
import app.reward.ShopPanel;
import app.reward.TutorialPanel;
import app.reward.WheelScreen;
import app.reward.WinDialog;
import app.state.GameState;
import app.util.Initializer;
import app.transition.Transitions;
import game.seats.PopupQueue;

public class GameScreen extends e {

    public static GameScreen instance;
    /**
     * Gates handlePendingInput; it stays false until the constructor finishes and is set again by
     * markReady.
     */
    public static boolean ready;

    public MainMenuScreen progressPanel;
    public PlayerPanel playerPanel;
    public BonusPanel bonusPanel;
    public SettingsPopup themePanel;
    public SettingsPopup settingsPanel;
    public ExitDialog exitDialog;
    public RulesPanel rulesPanel;
    public ContinueDialog continueDialog;
    public ShopPanel shopPanel;
    public InfoPanel infoPanel;
    public RewardPopup rewardPopup;
    public ChestPanel chestPanel;
    public PlayerInfoScreen playerInfoScreen;
    public HintPanel hintPanel;
    public TutorialPanel tutorialPanel;
    public SceneManager tablePanel;

    public MoneyRewardPopup moneyRewardPopup;
    public WinDialog winDialog;
    public RateDialog rateDialog;
    public BonusAdDialog bonusAdDialog;
    public DoubleRewardDialog doubleRewardDialog;
    public CountdownAdDialog countdownAdDialog;
    public NotEnoughMoneyDialog notEnoughMoneyDialog;
    public WheelScreen spinPanel;
    public GameHud menuPanel;
    public AdRewardPopup adRewardPopup;

    /**
     * Returns the eight bet amounts in ascending order, 5000 up to 1000000, each passed to the new
     * list's e.
     */
    public static l.b.a.b0.a<Integer> createBetValues() {
        l.b.a.b0.a<Integer> values = new l.b.a.b0.a<>();
        values.e(5000);
        values.e(10000);
        values.e(20000);
        values.e(50000);
        values.e(100000);
        values.e(200000);
        values.e(500000);
        values.e(1000000);
        return values;
    }

    public static void markReady() {
        ready = true;
    }

    public GameScreen() {
        // Assigned first so that code running during panel creation and layout can already reach
        // this screen through instance.
        instance = this;
        // Panels must exist before initLayout and applySoundAndCard read them, and
        // Initializer.init runs only after the sound and card settings are applied.
        createPanels();
        initLayout();
        refreshPlayerCount();
        applySoundAndCard();
        Initializer.init();
        ready = true;
    }

    public void addHighScore(int score) {
        l.b.a.p_2 prefs = GameData.instance.prefs;
        // Passes HighScore and the sum of prefs.g("HighScore") and score to prefs.e, and flushes
        // before the popup and profile refresh so those run after the save.
        prefs.e("HighScore", prefs.g("HighScore") + score);
        prefs.flush();
        moneyRewardPopup.showReward(score);
        progressPanel.refreshProfile();
        RankingScreen.instance.startLoading();
    }

    public final void initLayout() {
        F0(tablePanel);
        Transitions.fadeIn(progressPanel);
        PopupQueue.push(progressPanel);
        // The info panel is faded in here only when its shown flag is already set; showFirstInfo
        // handles the first-launch case.
        if (infoPanel.shown) {
            SceneManager.hideOverlay();
            Transitions.fadeIn(infoPanel);
        }
        showFirstInfo();
    }

    // Closes the topmost visible panel, in priority order
    public void handlePendingInput() {
        // Every call before construction finishes is ignored.
        if (!ready) {
            return;
        }
        if (rewardPopup.P()) {
            rewardPopup.onExit();
        } else if (infoPanel.P()) {
            infoPanel.close();
        } else if (chestPanel.P()) {
            chestPanel.close();
        } else if (bonusPanel.P()) {
            bonusPanel.close();
        } else if (playerInfoScreen.P()) {
            playerInfoScreen.onShow();
        } else if (settingsPanel.P()) {
            settingsPanel.close();
        } else if (playerPanel.P()) {
            return;
        } else if (rulesPanel.P()) {
            rulesPanel.close();
        } else if (exitDialog.P()) {
            exitDialog.closeDialog();
        } else if (continueDialog.P()) {
            continueDialog.closeDialog();
        } else if (moneyRewardPopup.P()) {
            return;
        } else if (themePanel.P()) {
            themePanel.close();
        } else if (adRewardPopup.P()) {
            adRewardPopup.close();
        } else if (hintPanel.P()) {
            hintPanel.close();
        } else if (shopPanel.P()) {
            shopPanel.close();
        } else if (menuPanel.P()) {
            menuPanel.goToMenu();
        } else if (spinPanel.P()) {
            spinPanel.onBoxClaimed();
        } else if (progressPanel.P()) {
            progressPanel.onNameTapped();
        } else {
            markReady();
        }
    }

    public void showFirstInfo() {
        l.b.a.p_2 prefs = GameData.instance.prefs;
        // Runs the first-launch sequence only while prefs.f reports IsShowInfoFirst false; true is
        // passed to prefs.k for that key and flushed before the panels change.
        if (!prefs.f("IsShowInfoFirst")) {
            prefs.k("IsShowInfoFirst", true);
            prefs.flush();
            progressPanel.refreshProfile();
            playerInfoScreen.selectAvatar();
            SceneManager.showOverlay();
            Transitions.fadeOut(infoPanel);
        }
    }

    public boolean isHighScoreEnough() {
        // Requires at least ten times the current bet, e.g. a 50000 bet needs a HighScore of
        // 500000 or more.
        return GameData.instance.prefs.g("HighScore") >= GameScene.getBet() * 10;
    }

    public final void createPanels() {
        tablePanel = new SceneManager();
        menuPanel = new GameHud();
        progressPanel = new MainMenuScreen();
        playerPanel = new PlayerPanel();
        bonusPanel = new BonusPanel();
        themePanel = new SettingsPopup();
        // Both fields refer to the same SettingsPopup object, so changes through either name
        // affect one panel.
        settingsPanel = themePanel;
        exitDialog = new ExitDialog();
        rulesPanel = new RulesPanel();
        continueDialog = new ContinueDialog();
        shopPanel = new ShopPanel();
        infoPanel = new InfoPanel();
        rewardPopup = new RewardPopup();
        chestPanel = new ChestPanel();
        playerInfoScreen = new PlayerInfoScreen();
        winDialog = new WinDialog();
        rateDialog = new RateDialog();
        hintPanel = new HintPanel();
        moneyRewardPopup = new MoneyRewardPopup();
        tutorialPanel = new TutorialPanel();
        adRewardPopup = new AdRewardPopup();
        spinPanel = new WheelScreen();
        bonusAdDialog = new BonusAdDialog();
        doubleRewardDialog = new DoubleRewardDialog();
        countdownAdDialog = new CountdownAdDialog();
        notEnoughMoneyDialog = new NotEnoughMoneyDialog();
    }

    public void setButtonActive(l.b.a.a0.a.k.a buttonGame, boolean active) {
        // Swaps the button image between the btnActive and btnUnActive regions of the ui atlas.
        if (active) {
            Transitions.setButtonImage(buttonGame, AssetLoader.getRegion("btnActive"));
        } else {
            Transitions.setButtonImage(buttonGame, AssetLoader.getRegion("btnUnActive"));
        }
    }

    public void resumeSavedGame() {
        // Nothing happens when IsResume is 0.
        if (GameData.instance.prefs.l("IsResume") == 0) {
            return;
        }
        long changedScore = GameData.instance.prefs.g("HighScore");
        // The value drops by ten times the bet but never below 50000, e.g. HighScore 120000 with a
        // bet of 10000 gives 20000, which is raised to 50000.
        changedScore -= GameScene.getBet() * 10;
        if (changedScore < 50000) {
            changedScore = 50000;
        }
        GameData.instance.prefs.e("HighScore", changedScore);
        GameData.instance.prefs.flush();
        instance.progressPanel.refreshHighScore();
        GameData.instance.prefs.h("IsResume", 0);
        GameData.instance.prefs.flush();
        RankingScreen.instance.startLoading();
    }

    public void refreshPlayerCount() {
        playerPanel.updateCount();
        // The label shows the raw NumberPlayer value, and changePlayerCount parses this text back,
        // so it must stay a plain integer.
        playerPanel.countLabel.Q0("" + GameData.instance.prefs.l("NumberPlayer"));
    }

    public void applySoundAndCard() {
        l.b.a.p_2 prefs = GameData.instance.prefs;
        int typeCard = prefs.l("TypeCard");

        // Every slot button gets x().a = .4 and the one at typeCard then gets 1; typeCard must be
        // a valid index into slotButtons or ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < 4; i++) {
            for (l.b.a.a0.a.k.a button : themePanel.slotButtons) {
                button.x().a = .4f;
            }
        }
        themePanel.slotButtons[typeCard].x().a = 1f;
        // The card back region is named back_ plus the index, e.g. type 2 uses back_2.
        GameState.instance.cardBack = AssetLoader.getRegion(AssetLoader.getBackName(typeCard));

        GameState.instance.soundOn = prefs.f("IsSound");
        setButtonActive(themePanel.playButton, GameState.instance.soundOn);
    }

    public void refreshPanels() {
        progressPanel.layoutElements();
        menuPanel.positionActors();
        playerInfoScreen.resetOverlay();
        spinPanel.layoutWheel();
        playerPanel.refresh();
        tablePanel.refresh();
    }

    public void changePlayerCount(int delta) {
        // Parses the displayed count rather than the preference; a non-numeric label throws
        // NumberFormatException.
        int result = Integer.parseInt((playerPanel.countLabel.J0()).toString()) + delta;
        // Counts stay within 2 to 6: from 6, a delta of +1 gives 7 and the method returns with
        // nothing saved.
        if (result < 2 || result > 6) {
            return;
        }
        GameData.instance.prefs.h("NumberPlayer", result);
        GameData.instance.prefs.flush();
        refreshPlayerCount();
    }

    public void changeScoreBet(int score) {
        GameData.instance.prefs.h("ScoreBet", score);
        GameData.instance.prefs.flush();
        refreshPlayerCount();
        // An unaffordable bet shows the betting view and the not-enough-money dialog; otherwise
        // startButton.v0(false) is called.
        if (!isHighScoreEnough()) {
            instance.playerPanel.showBetting();
            instance.notEnoughMoneyDialog.show();
        } else {
            instance.playerPanel.startButton.v0(false);
        }
    }

    public void toggleSound() {
        l.b.a.p_2 prefs = GameData.instance.prefs;

        // Flips the in-memory flag first, then hands it to prefs; applySoundAndCard redraws the
        // play button from the new value.
        boolean isSoundOn = !GameState.instance.soundOn;
        GameState.instance.soundOn = isSoundOn;
        prefs.k("IsSound", isSoundOn);
        prefs.flush();
        applySoundAndCard();
    }

    public void selectCardType(int number) {
        l.b.a.p_2 prefs = GameData.instance.prefs;
        prefs.h("TypeCard", number);
        prefs.flush();
        // Reapplying refreshes both the selected slot highlight and the card back texture.
        applySoundAndCard();
    }

    public void openGameOver() {
        SceneManager.showOverlay();
        Transitions.fadeOut(instance.continueDialog);
    }

    public void restartGame() {
        // Applies the HighScore deduction for a pending IsResume before the player panel is reset.
        resumeSavedGame();
        GameData.instance.prefs.h("IsResume", 0);
        GameData.instance.prefs.flush();
        Transitions.fadeOut(instance.continueDialog);
        instance.playerPanel.reset();
    }

    public void showHome() {

        SceneManager.showOverlay();
        Transitions.fadeOut(instance.progressPanel);
        Transitions.fadeOut(instance.playerPanel);

        Transitions.fadeOut(instance.continueDialog);

        Transitions.fadeIn(instance.menuPanel);
        // true sets this start apart from startNewRound, which passes false.
        GameScene.instance.startGame(true);
    }

    public void showResume() {
        // Only the exact value 1 opens the continue dialog; any other value resets the player
        // panel instead.
        if (GameData.instance.prefs.l("IsResume") == 1) {
            SceneManager.hideOverlay();
            Transitions.slideIn(instance.continueDialog);
        } else {
            SceneManager.hideOverlay();
            instance.playerPanel.reset();
            Transitions.fadeOut(instance.continueDialog);
        }
    }

    public void startNewRound() {
        // Same affordability check as changeScoreBet, so a round cannot start while HighScore is
        // below ten times the bet.
        if (!isHighScoreEnough()) {
            instance.playerPanel.showBetting();
            instance.notEnoughMoneyDialog.show();
        } else {
            SceneManager.showOverlay();
            Transitions.fadeOut(instance.progressPanel);
            instance.playerPanel.newRound();
            Transitions.fadeIn(instance.menuPanel);
            GameScene.instance.startGame(false);
        }
    }

}
