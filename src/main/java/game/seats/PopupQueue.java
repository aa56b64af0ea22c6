/*
 * Tracks which popups are open and moves the ad banner next to a control of the current one.
 * enqueue disables the ad manager, waits moveDuration on GameScreen's rootGroup, then adds the
 * popup if it is absent and calls showNext. dismiss removes a popup at once. showNext picks a
 * target control for the popup that popups.peek() returns, and moveNear turns that control's
 * center plus an offset into screen coordinates for adManager.placeBanner. All state is static, so
 * every caller shares one list and one focusPosition.
 */
package game.seats;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.game.GameConfig;
import app.screen.GameScreen;
import app.reward.AdRewardPopup;
import app.reward.BonusPanel;
import app.reward.ChestPanel;
import app.reward.ContinueDialog;
import app.reward.ExitDialog;
import app.reward.HintPanel;
import app.reward.InfoPanel;
import app.reward.MainMenuScreen;
import app.reward.GameHud;
import app.reward.PlayerInfoScreen;
import app.reward.PlayerPanel;
import app.reward.RateDialog;
import app.reward.RewardPopup;
import app.reward.RulesPanel;
import app.reward.SettingsPopup;
import app.reward.ShopPanel;
import app.reward.WheelScreen;
import app.reward.WinDialog;
import app.ads.dialog.BonusAdDialog;
import app.ads.dialog.DoubleRewardDialog;
import app.ads.dialog.NotEnoughMoneyDialog;
import l.b.a.a0.a.b;
import l.b.a.a0.a.e;
import l.b.a.b0.a;

// Keeps a queue of open popups and focuses the control that the first one refers to.
public class PopupQueue {


    /**
     * When false, enqueue and dismiss return at once; push does not check it.
     */
    public static boolean enabled = true;

    public static a<e> popups = new a<>();

    /**
     * The delay, in seconds, before enqueue's queued work runs.
     */
    public static float moveDuration = 0.5f;
    public static Vector2  focusPosition = new Vector2();
    /**
     * Space kept between the banner point and the target's edge, added after half the target's
     * size.
     */
    public static float edgeGap = 75f;

    /**
     * The WheelScreen check runs twice, before the delay and again inside it.
     */
    public static void enqueue(e actor) {
        if (!enabled) return;

        if (isPlaceholder(actor)) return;

        disableInput();

        runAfterMove(() -> {
            if (isPlaceholder(actor)) return;
            // push uses the same check, so neither method adds an actor that popups.q reports as
            // already present.
            if (!popups.q(actor, true)) {
                popups.e(actor);
            }
            showNext();
        });
    }

    public static void placeBelow(b target) {
        placeBelowWithGap(target, 0);
    }

    /**
     * The y offset is -target.z() / 2 - 75 + f; a target with z() of 60 and f of 0 gives -105 from
     * its center.
     */
    public static void placeBelowWithGap(b target, float f) {
        moveNear(target, 0, (-target.z() / 2) - edgeGap + f);
    }

    public static void runAfterMove(Runnable runnable) {
        GameScreen.instance.rootGroup.p();
        GameScreen.instance.rootGroup.k(Actions.delay(moveDuration, Actions.run(runnable)));
    }


    public static void disableInput() {
        GameConfig.adManager.setEnabled(false);
    }

    public static boolean isPlaceholder(e actor) {
        return actor instanceof WheelScreen;
    }

    public static void placeLeft(b target) {
        placeLeftWithGap(target, 0);
    }

    /**
     * The x offset is -target.J() / 2 - 75 + f, placing the point left of the target.
     */
    public static void placeLeftWithGap(b target, float f) {
        moveNear(target, (-target.J() / 2) - edgeGap + f, 0);
    }

    /**
     * Unlike enqueue, this has no delay, so showNext at once re-targets whatever popup is left.
     */
    public static void dismiss(e actor) {
        if (!enabled) return;

        if (isPlaceholder(actor)) return;

        if (!isPlaceholder(actor)) {
            popups.z(actor, true);
        }
        disableInput();
        showNext();
    }

    public static void placeRight(b target) {
        placeRightWithGap(target, 0);
    }

    /**
     * For the PlayerPanel case, a J() of 100 and a gap of 80 give 50 + 75 + 80 = 205 right of
     * center.
     */
    public static void placeRightWithGap(b target, float f) {
        moveNear(target, (target.J() / 2) + edgeGap + f, 0);
    }

    /**
     * An empty list leaves the banner where it was. The first instanceof match wins, so branch
     * order matters. Any exception, such as a null GameScreen field, is caught and also leaves the
     * banner unchanged.
     */
    public static void showNext() {
        if (popups.isEmpty()) {
            return;
        }
        try {

            final e actor = popups.peek();
                    if ((actor instanceof PlayerInfoScreen)) {
                        placeRight(app.play.GameScreen.instance.playerInfoScreen.confirmButton);
                    } else if ((actor instanceof MainMenuScreen)) {
                        placeRight(app.play.GameScreen.instance.progressPanel.logo);
                    } else if ((actor instanceof HintPanel)) {
                        placeBelow(app.play.GameScreen.instance.hintPanel.label);
                    } else if ((actor instanceof ShopPanel)) {
                        placeBelow(app.play.GameScreen.instance.shopPanel.frame);
                    } else if ((actor instanceof AdRewardPopup)) {
                        placeLeft(app.play.GameScreen.instance.adRewardPopup.closeButton);
                    } else if ((actor instanceof BonusPanel)) {
                        placeLeft(app.play.GameScreen.instance.bonusPanel.closeButton);
                    } else if ((actor instanceof SettingsPopup)) {
                        placeLeft(app.play.GameScreen.instance.settingsPanel.exitButton);
                    } else if ((actor instanceof ChestPanel)) {
                        placeLeft(app.play.GameScreen.instance.chestPanel.openButton);
                    } else if ((actor instanceof SettingsPopup)) {
                        placeLeft(app.play.GameScreen.instance.themePanel.exitButton);
                    } else if ((actor instanceof PlayerPanel)) {
                        placeRightWithGap(app.play.GameScreen.instance.playerPanel.avatarButton, 80);
                    } else if ((actor instanceof GameHud)) {
                        placeLeft(app.play.GameScreen.instance.menuPanel.menuButton);
                    } else if ((actor instanceof RulesPanel)) {
                        placeLeft(app.play.GameScreen.instance.rulesPanel.closeButton);
                    } else if ((actor instanceof ContinueDialog)) {
                        placeLeft(app.play.GameScreen.instance.continueDialog.exitButton);
                    } else if ((actor instanceof RateDialog)) {
                        placeLeft(app.play.GameScreen.instance.rateDialog.exitButton);
                    } else if ((actor instanceof ExitDialog)) {
                        placeLeft(app.play.GameScreen.instance.exitDialog.exitButton);
                    } else if ((actor instanceof BonusAdDialog)) {
                        placeLeft(app.play.GameScreen.instance.bonusAdDialog.exitButton);
                    } else if ((actor instanceof DoubleRewardDialog)) {
                        placeRight(app.play.GameScreen.instance.doubleRewardDialog.watchButton);
                    } else if ((actor instanceof NotEnoughMoneyDialog)) {
                        placeLeft(app.play.GameScreen.instance.notEnoughMoneyDialog.exitButton);
                    } else if ((actor instanceof WinDialog)) {
                        placeLeft(app.play.GameScreen.instance.winDialog.exitButton);
                    } else if ((actor instanceof RewardPopup)) {
                        placeLeft(app.play.GameScreen.instance.rewardPopup.btnExit);
                    } else if ((actor instanceof InfoPanel)) {
                        // Takes child 6 of infoPanel's content as the target, and uses the J() of
                        // that target's own child 0 as the extra gap.
                        e pExitButton = ((e) app.play.GameScreen.instance.infoPanel.content.P0(6));
                        placeRightWithGap(pExitButton, pExitButton.P0(0).J());
                    }
        }catch (Exception e){
            // a missing target is ignored
        }

    }

    public static void focusCamera(float x, float y) {
        // One shared focusPosition is rewritten on every call, so placeBanner gets the x and y it
        // holds after the localToScreenCoordinates call.
        focusPosition.set(x, y);
        GameScreen.instance.stage.getRoot().localToScreenCoordinates(focusPosition);
        // The true flag and the converted screen x and y are all that placeBanner receives.
        GameConfig.adManager.placeBanner(true, focusPosition.x, focusPosition.y);
    }

    // offsets are measured from the target's center
    public static void moveNear(b target, float f, float f2) {
        Vector2 position = target.X(new Vector2(target.J() / 2f, target.z() / 2f));
        focusCamera(position.x + f, position.y + f2);
    }

    /**
     * Unlike enqueue, this ignores enabled and WheelScreen, does not disable the ad manager and
     * runs showNext at once.
     */
    public static void push(e actor) {
        if (!popups.q(actor, true)) {
            popups.e(actor);
        }
        showNext();
    }
}
