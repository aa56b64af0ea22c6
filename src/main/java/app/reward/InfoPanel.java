/*
 * The login calendar with one tile per entry of spinPrizes. The constructor runs startDay first,
 * and on the first start of a calendar day that advances the drawn count and zeroes the other
 * daily counters. shown is set only when that happened and a drawn day is still unclaimed. claim
 * pays the next unclaimed day's prize, and refresh shades the tiles from the claimed and drawn
 * counts.
 */
package app.reward;

import java.util.Calendar;

import app.assets.AssetLoader;
import app.data.GameData;
import app.input.SingleTouchFilter;
import app.play.GameScreen;
import app.play.SoundPlayer;
import app.quest.GameConstants;
import app.transition.Transitions;
import app.util.Initializer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import l.b.a.a0.a.k.a;
import l.b.a.a0.a.k.h;

/**
 * Daily login: each new day draws one more of the seven spinPrizes, claimed in order. The first
 * start of a day also renews the other daily rewards (gift pair, free spin, quests).
 */
public class InfoPanel extends l.b.a.a0.a.e {
    /**
     * True only when this construction began a new day and left a prize to claim; within this
     * class only the constructor sets it.
     */
    public boolean shown;
    public l.b.a.a0.a.e content = new l.b.a.a0.a.e();
    public l.b.a.a0.a.e days = new l.b.a.a0.a.e();
    public l.b.a.a0.a.e prizes = new l.b.a.a0.a.e();
    public h messageLabel;
    public a claimButton;
    public a closeButton;

    public InfoPanel() {
        shown = startDay() && hasPendingInfo();
        buildUi();
        refresh();
    }

    public boolean startDay() {
        l.b.a.p_2 prefs = GameData.instance.prefs;
        Calendar now = Calendar.getInstance();
        // Packs year times 1000 plus day of year, which stays unique because day of year never
        // exceeds 366: year Y on day 45 gives Y*1000+45.
        int today = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
        // A second start on the same day returns false before any value is written, so the resets
        // below happen at most once a day.
        if (prefs.l(GameConstants.firstLoginInDayKey) == today) return false;
        prefs.h(GameConstants.firstLoginInDayKey, today);

        int drawn = prefs.l(GameConstants.dailyLoginDrawnKey);
        // A full week claimed starts a new one.
        if (prefs.l(GameConstants.dailyLoginClaimedKey) >= GameConstants.spinPrizes.length) {
            drawn = 0;
            prefs.h(GameConstants.dailyLoginClaimedKey, 0);
        }
        // drawn grows by one per new day but is capped at spinPrizes.length. With seven prizes and
        // drawn already 7, it stays 7 until the week is fully claimed and reset.
        prefs.h(GameConstants.dailyLoginDrawnKey, Math.min(drawn + 1, GameConstants.spinPrizes.length));
        // Passes 2 for the gift count, 1 for the spin count and 0 for every quest counter and
        // claimed key that ChestPanel reads; one flush follows them all.
        prefs.h(GameConstants.dailyGiftCountKey, 2);
        prefs.h(GameConstants.spinCountKey, 1);
        for (String key : new String[]{GameConstants.dailyMatchCountKey, GameConstants.dailyWinCountKey,
                GameConstants.dailyMoneyEarnedKey, GameConstants.dailyMatchClaimedKey,
                GameConstants.dailyWinClaimedKey, GameConstants.dailyMoneyClaimedKey}) {
            prefs.h(key, 0);
        }
        prefs.flush();
        return true;
    }

    public void buildUi() {
        BitmapFont font = AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt");
        l.b.a.a0.a.k.e box = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgBox"));
        box.s0(1400, 700);
        box.o0(0, 0, 1);

        h title = Transitions.createLabel("ĐIỂM DANH HÀNG NGÀY", font);
        Transitions.setFontScale(title, 2);
        title.o0(0, 290, 1);

        // The x value (i - 3) * 185 centres the row, running from -555 for i = 0 to 555 for i = 6.
        for (int i = 0; i < GameConstants.spinPrizes.length; i++) {
            l.b.a.a0.a.k.e day = new l.b.a.a0.a.k.e(AssetLoader.getRegion(AssetLoader.getDayName(i)));
            day.s0(160, 160);
            day.o0((i - 3) * 185, 60, 1);
            days.F0(day);
            h prize = Transitions.createLabel(Initializer.formatNumber(GameConstants.spinPrizes[i]), font);
            Transitions.setFontScale(prize, 1.2f);
            prize.o0((i - 3) * 185, -50, 1);
            prizes.F0(prize);
        }

        messageLabel = Transitions.createLabel("", font);
        Transitions.setFontScale(messageLabel, 1.5f);
        messageLabel.o0(0, -130, 1);

        claimButton = Transitions.createTextButton("NHẬN", 1.5f, Color.WHITE,
                AssetLoader.getRegion("btnYellow"), font);
        claimButton.o0(0, -250, 1);

        closeButton = Transitions.createButton(AssetLoader.getRegion("btnExit"));
        closeButton.o0(0, 0, 1);
        l.b.a.a0.a.e exit = new l.b.a.a0.a.e();
        exit.n0(box.L(16) - 20, box.N(2) - 20);
        exit.F0(closeButton);

        // exit must stay child 6 of content: PopupQueue places the banner by it.
        content.F0(box);
        content.F0(title);
        content.F0(days);
        content.F0(prizes);
        content.F0(messageLabel);
        content.F0(claimButton);
        content.F0(exit);
        F0(content);

        claimButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                claim();
                GameScreen.markReady();
            }
        });
        closeButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                close();
                GameScreen.markReady();
            }
        });
    }

    public void refresh() {
        l.b.a.p_2 prefs = GameData.instance.prefs;
        int claimed = prefs.l(GameConstants.dailyLoginClaimedKey);
        int drawn = prefs.l(GameConstants.dailyLoginDrawnKey);
        // Claimed days are dimmed, days still to come are faint.
        for (int i = 0; i < GameConstants.spinPrizes.length; i++) {
            // With claimed 2 and drawn 4, tiles 0 and 1 get 0.4, tiles 2 and 3 get 1, and tiles 4
            // to 6 get 0.2.
            days.P0(i).x().a = i < claimed ? 0.4f : i < drawn ? 1f : 0.2f;
        }
        // This is the same test as hasPendingInfo. The message names day claimed + 1, so claimed 2
        // shows day 3.
        claimButton.v0(claimed < drawn);
        messageLabel.Q0(claimed < drawn ? "Nhận quà ngày " + (claimed + 1) + "!" : "Hẹn gặp lại ngày mai nhé!");
    }

    public boolean hasPendingInfo() {
        l.b.a.p_2 prefs = GameData.instance.prefs;
        return prefs.l(GameConstants.dailyLoginClaimedKey) < prefs.l(GameConstants.dailyLoginDrawnKey);
    }

    public void claim() {
        // The guard keeps claimed below drawn, and because startDay caps drawn at
        // spinPrizes.length, spinPrizes[claimed] stays in range.
        if (!hasPendingInfo()) return;
        l.b.a.p_2 prefs = GameData.instance.prefs;
        int claimed = prefs.l(GameConstants.dailyLoginClaimedKey);
        prefs.h(GameConstants.dailyLoginClaimedKey, claimed + 1);
        prefs.flush();
        // The old claimed value is the index, so the first claim pays spinPrizes[0].
        GameScreen.instance.addHighScore(GameConstants.spinPrizes[claimed]);
        refresh();
        GameScreen.instance.spinPanel.refreshBoxes();
    }

    public void claimInfo() {
        refresh();
        // The panel opens and closes through fadeIn and fadeOut, not the showPopup and hidePopup
        // the other panels use, and close leaves the overlay alone.
        Transitions.fadeIn(this);
    }

    public void close() {
        Transitions.fadeOut(this);
    }
}
