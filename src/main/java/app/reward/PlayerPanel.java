/*
 * The pre-round lobby, built once. It holds a player line taken from prefs, a player count with
 * minus and plus buttons, the current bet image with a grid of eight bet buttons inside
 * startButton, and a start button. Every button goes through Tap, which ignores taps while
 * GameScreen.ready is false. Otherwise Tap plays the click, calls markReady and then runs its
 * action. refresh reloads avatar, name and bet from prefs, and reset and showBetting both end with
 * the lobby shown.
 */
package app.reward;

import app.assets.AssetLoader;
import app.data.GameData;
import app.input.SingleTouchFilter;
import app.play.GameScreen;
import app.play.SoundPlayer;
import app.transition.Transitions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import l.b.a.a0.a.k.a;
import l.b.a.a0.a.k.e;
import l.b.a.a0.a.k.h;

// The lobby before a round: player count, bet and start.
public class PlayerPanel extends l.b.a.a0.a.e {
    public e avatarButton;
    public h nameLabel;
    public h countLabel;
    public e betImage;
    // The list of the eight bets; shown while a bet has to be chosen.
    public l.b.a.a0.a.e startButton;
    /**
     * Index i is the bet number that is passed to changeScoreBet and compared with the stored
     * ScoreBet in updateCount.
     */
    public a[] betButtons = new a[8];
    public a exitButton, minusButton, plusButton, playButton;

    public PlayerPanel() {
        BitmapFont font = AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt");
        l.b.a.a0.a.b box = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgBox"));
        box.s0(1470, 930);
        box.o0(0, 0, 1);
        exitButton = Transitions.createButton(AssetLoader.getRegion("btnExit"));
        exitButton.q0(1.25f);
        Transitions.setCenter(exitButton, box.K() + box.J() - 20, box.M() + box.z() - 20);
        avatarButton = new e(AssetLoader.getRegion(AssetLoader.getAvatarName(0)));
        avatarButton.s0(110, 110);
        Transitions.setCenter(avatarButton, -580, 340);
        nameLabel = Transitions.createLabel("", font);
        h countTitle = Transitions.createLabel("Số người chơi", font);
        h betTitle = Transitions.createLabel("Mức cược", font);
        countLabel = Transitions.createLabel("4", font);
        for (h label : new h[] {nameLabel, countTitle, betTitle, countLabel}) {
            Transitions.setFontScale(label, 2f);
        }
        nameLabel.o0(-500, 340, 8);
        countTitle.o0(-560, 170, 8);
        betTitle.o0(-560, 40, 8);
        Transitions.setCenter(countLabel, 180, 170);
        minusButton = Transitions.createTextButton("-", 3f, Color.WHITE, AssetLoader.getRegion("btnYellow"), font);
        Transitions.setScale(minusButton, 0.5f);
        Transitions.setCenter(minusButton, 60, 170);
        plusButton = Transitions.createTextButton("+", 3f, Color.WHITE, AssetLoader.getRegion("btnYellow"), font);
        Transitions.setScale(plusButton, 0.5f);
        Transitions.setCenter(plusButton, 300, 170);
        betImage = new e(AssetLoader.getRegion(AssetLoader.getScoreBetName(0)));
        Transitions.setCenter(betImage, 180, 40);
        startButton = new l.b.a.a0.a.e();
        for (int i = 0; i < 8; i++) {
            betButtons[i] = Transitions.createButton(AssetLoader.getRegion(AssetLoader.getScoreBetName(i)));
            // Four buttons per row: bet 5 gets x = -495 + 1 * 330 = -165 and y = -100 - 1 * 110 =
            // -210.
            Transitions.setCenter(betButtons[i], -495 + i % 4 * 330, -100 - i / 4 * 110);
            startButton.F0(betButtons[i]);
        }
        playButton = Transitions.createTextButton("BẮT ĐẦU", 2.5f, Color.WHITE, AssetLoader.getRegion("btnGreen"), font);
        Transitions.setScale(playButton, 1.5f);
        Transitions.setCenter(playButton, 0, -345);
        F0(box);
        F0(exitButton);
        F0(avatarButton);
        F0(nameLabel);
        F0(countTitle);
        F0(countLabel);
        F0(minusButton);
        F0(plusButton);
        F0(betTitle);
        F0(betImage);
        F0(startButton);
        F0(playButton);
        // Every action except exit and betImage goes through GameScreen.instance, which must exist
        // by the first tap.
        exitButton.m(new Tap(() -> Transitions.fadeOut(this)));
        minusButton.m(new Tap(() -> GameScreen.instance.changePlayerCount(-1)));
        plusButton.m(new Tap(() -> GameScreen.instance.changePlayerCount(1)));
        betImage.m(new Tap(this::showBetting));
        playButton.m(new Tap(() -> GameScreen.instance.startNewRound()));
        for (int i = 0; i < 8; i++) {
            // Copied to a final local so each lambda keeps its own bet index.
            final int bet = i;
            betButtons[i].m(new Tap(() -> GameScreen.instance.changeScoreBet(bet)));
        }
        startButton.v0(false);
    }

    // A tap guarded by GameScreen.ready, with the click sound.
    static class Tap extends SingleTouchFilter {
        final Runnable action;

        Tap(Runnable action) {
            this.action = action;
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            if (!GameScreen.ready) return;
            SoundPlayer.instance.playButtonClick();
            // markReady runs before the action here, whereas ChestPanel and InfoPanel call it
            // after their action.
            GameScreen.markReady();
            action.run();
        }
    }

    // Shows the chosen bet and marks it in the list.
    public void updateCount() {
        // The stored ScoreBet is used directly as an index. A stored 2 gives button 2 the value 1
        // and the other seven 0.4, and a value outside 0..7 matches no button, leaving all eight
        // at 0.4.
        int bet = GameData.instance.prefs.l("ScoreBet");
        Transitions.setImage(betImage, AssetLoader.getRegion(AssetLoader.getScoreBetName(bet)));
        for (int i = 0; i < 8; i++) {
            betButtons[i].x().a = i == bet ? 1f : 0.4f;
        }
    }

    public void refresh() {
        l.b.a.p_2 prefs = GameData.instance.prefs;
        // Avatar and name come from PlayerAvatar and PlayerName, so changes made elsewhere appear
        // on the next refresh.
        Transitions.setImage(avatarButton, AssetLoader.getRegion(AssetLoader.getAvatarName(prefs.l("PlayerAvatar"))));
        Transitions.setLabelText(nameLabel, prefs.j("PlayerName"), 2f);
        updateCount();
    }

    // Opens the bet list, and the lobby with it when it is closed.
    public void showBetting() {
        if (!P()) reset();
        startButton.v0(true);
    }

    // Opens the lobby with the bet list closed.
    public void reset() {
        startButton.v0(false);
        // refresh runs before Transitions.show, so the lobby appears with the current prefs
        // values.
        refresh();
        Transitions.show(this);
    }

    public void newRound() {
        Transitions.fadeOut(this);
    }
}
