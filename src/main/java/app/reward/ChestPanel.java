/*
 * The daily-quest popup, kept in step with prefs. Quest i uses countKeys[i], claimedKeys[i],
 * target(i) and reward(i). canClaim and canOpen derive from those stored values, and claim and
 * openChest pay through GameScreen.addHighScore before refreshQuests. refreshQuests rewrites every
 * status, button and chest line and pushes the count of ready rewards to MainMenuScreen's badge.
 * The constructor ends with refreshQuests, and showQuests runs it again before opening.
 */
package app.reward;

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
 * Daily quests (play, win, earn money), each paid once a day, and a chest that opens after
 * loginRewardLimit games in all. The counters are the ones GameScene writes at game end.
 */
public class ChestPanel extends l.b.a.a0.a.e {
    public a openButton;
    public h chestLabel;
    /**
     * Indexed by quest 0..2, in the same order as countKeys, claimedKeys, target and reward.
     */
    public h[] statusLabels = new h[3];
    public a[] claimButtons = new a[3];

    public ChestPanel() {
        BitmapFont font = AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt");
        l.b.a.a0.a.k.e box = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgBox"));
        box.s0(1300, 760);
        box.o0(0, 0, 1);
        F0(box);

        h title = Transitions.createLabel("NHIỆM VỤ HÀNG NGÀY", font);
        Transitions.setFontScale(title, 2);
        title.o0(0, 330, 1);
        F0(title);

        String[] names = {"Chơi " + target(0) + " ván", "Thắng " + target(1) + " ván",
                "Kiếm " + Initializer.formatNumber(target(2)) + " tiền"};
        for (int i = 0; i < 3; i++) {
            // Rows step down by 140: quest 0 at 180, quest 1 at 40 and quest 2 at -100.
            float y = 180 - 140 * i;
            h name = Transitions.createLabel(names[i] + "  +" + Initializer.formatNumber(reward(i)), font);
            Transitions.setFontScale(name, 1.5f);
            name.o0(-580, y, 8);
            statusLabels[i] = Transitions.createLabel("", font);
            Transitions.setFontScale(statusLabels[i], 1.5f);
            statusLabels[i].o0(200, y, 1);
            claimButtons[i] = Transitions.createTextButton("NHẬN", 1.5f, Color.WHITE,
                    AssetLoader.getRegion("btnYellow"), font);
            claimButtons[i].o0(450, y, 1);
            F0(name);
            F0(statusLabels[i]);
            F0(claimButtons[i]);
            // Copied to a final local so each listener keeps its own row; the anonymous class
            // cannot capture the changing i.
            final int quest = i;
            claimButtons[i].m(new SingleTouchFilter() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!GameScreen.ready) return;
                    SoundPlayer.instance.playButtonClick();
                    claim(quest);
                    GameScreen.markReady();
                }
            });
        }

        chestLabel = Transitions.createLabel("", font);
        Transitions.setFontScale(chestLabel, 1.5f);
        chestLabel.o0(-580, -260, 8);
        openButton = Transitions.createButton(AssetLoader.getRegion("btnGift"));
        openButton.o0(450, -260, 1);
        a closeButton = Transitions.createButton(AssetLoader.getRegion("btnExit"));
        closeButton.o0(box.L(16) - 20, box.N(2) - 20, 1);
        F0(chestLabel);
        F0(openButton);
        F0(closeButton);

        openButton.m(new SingleTouchFilter() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!GameScreen.ready) return;
                SoundPlayer.instance.playButtonClick();
                openChest();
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
        refreshQuests();
    }

    /**
     * Parallel arrays indexed by quest number. startDay in InfoPanel passes 0 for every one of
     * these keys on a new day.
     */
    static final String[] countKeys = {GameConstants.dailyMatchCountKey, GameConstants.dailyWinCountKey,
            GameConstants.dailyMoneyEarnedKey};
    static final String[] claimedKeys = {GameConstants.dailyMatchClaimedKey, GameConstants.dailyWinClaimedKey,
            GameConstants.dailyMoneyClaimedKey};

    public int target(int quest) {
        // Quest 0 shares loginRewardLimit with the chest test in canOpen, and any index other than
        // 0 or 1 falls through to moneyTarget.
        return quest == 0 ? GameConstants.loginRewardLimit : quest == 1 ? GameConstants.dailyRewardLimit : GameConstants.moneyTarget;
    }

    public int reward(int quest) {
        return quest == 0 ? GameConstants.tierBonus1 : quest == 1 ? GameConstants.tierBonus2 : GameConstants.tierBonus3;
    }

    public boolean canClaim(int quest) {
        l.b.a.p_2 prefs = GameData.instance.prefs;
        // Both conditions must hold: the claimed value is 0 and the count has reached the target.
        // With a target of 5, a count of 7 qualifies and a count of 4 does not.
        return prefs.l(claimedKeys[quest]) == 0 && prefs.l(countKeys[quest]) >= target(quest);
    }

    public boolean canOpen() {
        return GameData.instance.prefs.l(GameConstants.matchProgressKey) >= GameConstants.loginRewardLimit;
    }

    public void refreshQuests() {
        l.b.a.p_2 prefs = GameData.instance.prefs;
        // ready starts at 1 when the chest can open and grows by one per claimable quest, so it
        // ranges from 0 to 4; chest open plus quests 0 and 2 gives 3.
        int ready = canOpen() ? 1 : 0;
        for (int i = 0; i < 3; i++) {
            boolean claimed = prefs.l(claimedKeys[i]) != 0;
            // The count is capped at the target for display, so 9 against a target of 5 shows 5/5;
            // a claimed quest shows its claimed text instead.
            statusLabels[i].Q0(claimed ? "ĐÃ NHẬN" : Math.min(prefs.l(countKeys[i]), target(i)) + "/" + target(i));
            claimButtons[i].v0(canClaim(i));
            if (canClaim(i)) ready++;
        }
        chestLabel.Q0("Rương quà: " + Math.min(prefs.l(GameConstants.matchProgressKey), GameConstants.loginRewardLimit)
                + "/" + GameConstants.loginRewardLimit + " ván  +" + Initializer.formatNumber(GameConstants.tierBonus4));
        MainMenuScreen.instance.updateBadge(ready);
    }

    public void claim(int quest) {
        // The guard comes first so repeated taps pay nothing once the claimed key is non-zero, and
        // 1 is stored and flushed before the payout.
        if (!canClaim(quest)) return;
        l.b.a.p_2 prefs = GameData.instance.prefs;
        prefs.h(claimedKeys[quest], 1);
        prefs.flush();
        GameScreen.instance.addHighScore(reward(quest));
        refreshQuests();
    }

    public void openChest() {
        if (!canOpen()) return;
        l.b.a.p_2 prefs = GameData.instance.prefs;
        // matchProgressKey is given 0 here, so progress has to climb back to loginRewardLimit
        // before canOpen passes again.
        prefs.h(GameConstants.matchProgressKey, 0);
        prefs.flush();
        GameScreen.instance.addHighScore(GameConstants.tierBonus4);
        refreshQuests();
    }

    public void showQuests() {
        refreshQuests();
        // Refreshing first shows progress made since the last refresh, such as games finished
        // after construction.
        Transitions.showPopup(this);
    }

    public void close() {
        SceneManager.hideOverlay();
        Transitions.hidePopup(this);
    }
}
