/*
 * Offers five times a win for watching an ad from the alternate rewarded slot, and plays that ad
 * without a press once a short countdown runs out. show(int) assigns the three Runnables only when
 * isAltRewardedAdReady is true. Close and decline then do nothing beyond hiding the popup, and
 * watch pays only when the ad succeeds. The countdown Action is handed to countdownLabel on every
 * show call, even when no ad was ready. It rewrites the label text each frame and, on expiry,
 * hides the popup and runs watchAction itself, without the ready check.
 */
package app.ads.dialog;

import app.game.GameConfig;
import app.assets.AssetLoader;
import app.callback.AdCallback;
import app.input.SingleTouchFilter;
import app.play.GameScreen;
import app.play.SoundPlayer;
import app.transition.Transitions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import l.b.a.a0.a.e;
import l.b.a.a0.a.k.h;
import l.b.a.a0.a.k.q_2;

public class CountdownAdDialog extends e {


	public Runnable watchAction;
	public Runnable closeAction;
	public Runnable declineAction;

	// UI Elements
	public l.b.a.a0.a.k.a watchButton;
	/**
	 * Shows the countdown text in place of the watch button's own label, and also receives the
	 * countdown Action in show.
	 */
	public h countdownLabel;

	public CountdownAdDialog() {
		buildUi();
	}


	public void buildUi() {


		// Overlay
		l.b.a.a0.a.b overlay = new l.b.a.a0.a.k.e(
				AssetLoader.getRegion("overlay")
		);
		overlay.s0(GameConfig.worldWidth, GameConfig.worldHeight);
		overlay.o0(0, 0, 1);
		overlay.x().a = 0.8f;
		F0(overlay);

		// Background Box
		l.b.a.a0.a.b bgBox = new l.b.a.a0.a.k.e(
				AssetLoader.getRegion("imgBox")
		);
		bgBox.o0(0, 0, 1);

		// Close button
		l.b.a.a0.a.b closeBtn = Transitions.createImageButton(
				AssetLoader.getRegion("btnExit")
		);
		closeBtn.q0(1.25f);
		Transitions.placeAt(
				closeBtn,
				bgBox.K() + bgBox.J() - 20,
				bgBox.M() + bgBox.z() - 20
		);

		// Title label
		h titleLabel = Transitions.createLabel(
				"BIG WIN",
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		Transitions.setFontScale(titleLabel, 2);
		titleLabel.o0(0, bgBox.N(2) - 60, 1);

		// Description
		h messageLabel = Transitions.createLabel(
				"Watch a Video to x5 Win Money?",
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		Transitions.setFontScale(messageLabel, 2);
		messageLabel.w0(bgBox.J() - 60);
		messageLabel.R0(true);
		messageLabel.L0(2);
		messageLabel.o0(0, bgBox.N(2) - 150, 2);

		// Watch button (video)
		watchButton = Transitions.createTextButton(
				"WATCH",
				1,
				Color.WHITE,
				AssetLoader.getRegion("btnGreen_Video"),
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		watchButton.q0(1.75f);
		Transitions.placeAt(watchButton, 260, -160);
		((q_2) watchButton).I1().v0(false);

		// Countdown label
		countdownLabel = Transitions.createLabel(
				"WATCH",
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		Transitions.setFontScale(countdownLabel, 1.75f);
		countdownLabel.L0(1);
		// Placed at x 310, which is 50 units right of the watch button's anchor at 260, on the
		// same row.
		Transitions.placeAt(countdownLabel, 310, -160);

		// Decline button
		l.b.a.a0.a.b noButton = Transitions.createTextButton(
				"NO",
				1,
				Color.WHITE,
				AssetLoader.getRegion("btnYellow"),
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		noButton.q0(1.75f);
		Transitions.placeAt(noButton, -260, -160);

		// Add UI elements
		F0(bgBox);
		F0(closeBtn);
		F0(titleLabel);
		F0(messageLabel);
		F0(watchButton);
		F0(noButton);
		F0(countdownLabel);

		// Listeners
		closeBtn.m(new SingleTouchFilter() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!GameScreen.ready) return;


				SoundPlayer.instance.playButtonClick();
				GameScreen.markReady();
				close();
				// The button listeners call p() on countdownLabel after close(); in the watch
				// listener that call comes only after watchAction has run.
				countdownLabel.p();
				if (closeAction != null) closeAction.run();
			}
		});

		noButton.m(new SingleTouchFilter() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!GameScreen.ready) return;


				SoundPlayer.instance.playButtonClick();
				GameScreen.markReady();
				close();
				countdownLabel.p();
				if (declineAction != null) declineAction.run();
			}
		});

		watchButton.m(new SingleTouchFilter() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!GameScreen.ready) return;
				GameScreen.markReady();

				SoundPlayer.instance.playButtonClick();
				close();
				if (watchAction != null) watchAction.run();

				countdownLabel.p();
			}
		});
	}

	// Close the dialog
	public void close() {
		Transitions.hidePopup(this);
	}

	// Show dialog
	public void show(int baseMultiplier) {
		// When the alternate ad is not ready, the popup is not shown and no Runnable is assigned
		// here, but the countdown setup below still runs.
		if (GameConfig.ads.isAltRewardedAdReady()) {
			Transitions.showPopup(this);

			// Close and decline are empty, so dismissing this offer adds no reward at all.
			closeAction = new Runnable() {
				@Override
				public void run() {

				}
			};

			declineAction = new Runnable() {
				@Override
				public void run() {

				}
			};

			watchAction = new Runnable() {
				@Override
				public void run() {
					GameConfig.ads.showAltRewardedAd(new AdCallback() {
						@Override
						public void onResult(boolean success) {
							if (success) {
								GameScreen.instance.addHighScore(baseMultiplier * 5);

								// Reads the stored "HighScore" preference and parses it as a long
								// to refresh the first slot's badge. There is no try here, so a
								// parse failure propagates out of onResult after the amount has
								// already been added.
								long highScore = Long.parseLong(
										app.data.GameData.instance.prefs.j("HighScore")
								);

								app.play.GameScene.instance.slots[0].badge.setScore(highScore);
							}
						}
					});
				}
			};
		}

		// Countdown timer: plays the ad automatically once it runs out
		countdownLabel.k(new Action() {

			// Starts at 6 seconds and loses each frame's delta. The shown value is (int)
			// remaining, which truncates, so 5.5 shows 5 and 0.1 shows 0. Once remaining drops
			// below zero, the text still shows 0, and on the next frame the check below fires.
			public float remaining = 6f;

			@Override
			public boolean act(float delta) {
				if (remaining <= 0) {
					countdownLabel.Q0(countdownText(0));
					GameScreen.markReady();
					close();
					// Runs without the GameScreen.ready check or the click sound that a button
					// press goes through.
					watchAction.run();
					// Returning true reports the Action as finished to scene2d, so the expiry
					// branch runs once per attached Action.
					return true;
				}

				remaining -= delta;
				countdownLabel.Q0(countdownText((int) remaining));
				return false;
			}
		});

		// Sets the text to 5 before the first frame. The Action's first act call then replaces it
		// with the truncated remaining time.
		countdownLabel.Q0(formatCountdown(5));
	}

	// Format countdown text
	public static String formatCountdown(int seconds) {
		return "Ad later " + seconds + "s";
	}

	/**
	 * Only delegates to formatCountdown, so the tick text and the initial text share one format,
	 * for example "Ad later 3s".
	 */
	public static String countdownText(int seconds) {
		return formatCountdown(seconds);
	}
}
