/*
 * Offers five times a reward for watching a rewarded ad, through showWithReward(int). If no ad is
 * ready, that method returns without showing anything and without paying. If one is ready, it
 * shows the popup and assigns the three Runnables: close and decline are empty, and watch pays
 * only on a successful ad. The constructor builds the widgets and listeners once. Each listener
 * checks GameScreen.ready, calls markReady, closes the popup and then runs its Runnable, so the
 * payout depends on the closure from the latest successful showWithReward call.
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
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import l.b.a.a0.a.e;
import l.b.a.a0.a.k.h;
import l.b.a.a0.a.k.q_2;

public class DoubleRewardDialog extends e {

	// ================= STATE =================
	public Runnable watchAction;
	public Runnable closeAction;
	public Runnable declineAction;

	/**
	 * Declared with the wider type, so buildUi casts it to q_2 to reach the inner label. If
	 * createTextButton returned another type, that cast would throw ClassCastException.
	 */
	public l.b.a.a0.a.k.a watchButton;

	public DoubleRewardDialog() {
		buildUi();
	}

	// ================= BUILD UI =================
	public void buildUi() {

		// Overlay
		l.b.a.a0.a.b overlay = new l.b.a.a0.a.k.e(
				AssetLoader.getRegion("overlay")
		);
		overlay.s0(GameConfig.worldWidth, GameConfig.worldHeight);
		overlay.o0(0, 0, 1);
		overlay.x().a = 0.8f;
		F0(overlay);

		// Background box
		l.b.a.a0.a.b bgBox = new l.b.a.a0.a.k.e(
				AssetLoader.getRegion("imgBox")
		);
		bgBox.o0(0, 0, 1);

		// Exit button
		l.b.a.a0.a.b closeBtn = Transitions.createImageButton(
				AssetLoader.getRegion("btnExit")
		);
		closeBtn.q0(1.25f);
		Transitions.placeAt(
				closeBtn,
				bgBox.K() + bgBox.J() - 20,
				bgBox.M() + bgBox.z() - 20
		);

		// Title
		h titleLabel = Transitions.createLabel(
				"QUẢNG CÁO",
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		Transitions.setFontScale(titleLabel, 2);
		titleLabel.o0(0, bgBox.N(2) - 60, 1);

		// Message text
		h messageLabel = Transitions.createLabel(
				"Bạn có muốn xem quảng cáo để nhận x5 tiền thắng?",
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		Transitions.setFontScale(messageLabel, 2);
		messageLabel.w0(bgBox.J() - 60);
		messageLabel.R0(true);
		messageLabel.L0(2);
		messageLabel.o0(0, bgBox.N(2) - 150, 2);

		// ===== Buttons =====
		// Watch Ads button
		watchButton = Transitions.createTextButton(
				"XEM",
				1,
				Color.WHITE,
				AssetLoader.getRegion("btnGreen_Video"),
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		watchButton.q0(1.75f);
		Transitions.placeAt(watchButton, 260, -160);
		((q_2) watchButton).I1().v0(false);

		// Watch label
		h watchLabel = Transitions.createLabel(
				"XEM",
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		Transitions.setFontScale(watchLabel, 1.75f);
		watchLabel.L0(1);
		Transitions.placeAt(watchLabel, 290, -160);

		// Decline button (no)
		l.b.a.a0.a.b noButton = Transitions.createTextButton(
				"KHÔNG",
				1,
				Color.WHITE,
				AssetLoader.getRegion("btnYellow"),
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		noButton.q0(1.75f);
		Transitions.placeAt(noButton, -260, -160);

		// Add elements
		F0(bgBox);
		F0(closeBtn);
		F0(titleLabel);
		F0(messageLabel);
		F0(watchButton);
		F0(noButton);
		F0(watchLabel);

		// ================= LISTENERS =================

		// Exit
		closeBtn.m(new SingleTouchFilter() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A press while GameScreen.ready is false does nothing: no sound, no close and no
				// Runnable.
				if (!GameScreen.ready) return;


				SoundPlayer.instance.playButtonClick();
				GameScreen.markReady();
				close();
				if (closeAction != null) closeAction.run();
			}
		});

		// Decline ad
		noButton.m(new SingleTouchFilter() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!GameScreen.ready) return;


				SoundPlayer.instance.playButtonClick();
				GameScreen.markReady();
				close();
				if (declineAction != null) declineAction.run();
			}
		});

		// Watch ad
		watchButton.m(new SingleTouchFilter() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!GameScreen.ready) return;
				GameScreen.markReady();

				SoundPlayer.instance.playButtonClick();
				close();
				if (watchAction != null) watchAction.run();
			}
		});
	}

	// ================= INTERNAL HELPERS =================
	public void close() {
		Transitions.hidePopup(this);
	}

	public void showWithReward(int baseMultiplier) {
		// There is no fallback payout here. A missing ad means the popup stays hidden and the
		// score is unchanged.
		if (!GameConfig.ads.isRewardedAdReady()) {
			return;
		}

		Transitions.showPopup(this);

		// Both non-watch paths are deliberate no-ops, so closing or declining only hides the
		// popup.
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

		// Captures baseMultiplier, and each showWithReward call replaces this closure, so a later
		// call changes the amount paid by an earlier, still-open popup.
		watchAction = new Runnable() {
			@Override
			public void run() {
				GameConfig.ads.showRewardedAd(new AdCallback() {
					@Override
					public void onResult(boolean success) {
						// Only a successful ad pays, for example a base of 300 adds 1500. An
						// unsuccessful result adds nothing.
						if (success) {
							GameScreen.instance.addHighScore(baseMultiplier * 5);

							// Copies the stored "HighScore" value to the first slot's badge. Any
							// failure here is swallowed, and the amount added above stays.
							try {
								app.play.GameScene.instance.slots[0].badge.setScore(
										Long.parseLong(app.data.GameData.instance.prefs.j("HighScore"))
								);
							} catch (Exception ignored) {
							}
						}
					}
				});
			}
		};
	}
}
