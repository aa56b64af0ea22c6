/*
 * Builds a popup that offers the player five times a reward for watching a rewarded ad, and pays
 * the chosen amount through GameScreen.instance.addHighScore. The constructor lays out the widgets
 * and attaches the button listeners once. Each show(int) call then checks whether an ad is ready
 * and, only if one is, shows the popup and replaces the three Runnable fields with closures over
 * the given amount. Each listener checks GameScreen.ready, calls GameScreen.markReady, closes the
 * popup and then runs its matching Runnable, so a press does nothing beyond closing until show has
 * assigned the fields.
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

public class BonusAdDialog extends e {


	/**
	 * Set by show(int). It stays null until an ad was ready during a show call, and in that case
	 * the watch listener only closes the popup.
	 */
	public Runnable watchAction;

	// Close (X) callback
	public Runnable closeAction;

	// "No" callback
	public Runnable declineAction;

	public l.b.a.a0.a.k.a exitButton;

	public BonusAdDialog() {
		buildUi();
	}



	public void buildUi() {


		// 1) Overlay background
		l.b.a.a0.a.b overlay = new l.b.a.a0.a.k.e(
				AssetLoader.getRegion("overlay")
		);

		overlay.s0(GameConfig.worldWidth, GameConfig.worldHeight);
		overlay.o0(0, 0, 1);
		overlay.x().a = 0.8f; // opacity

		F0(overlay);

		// 2) Background box
		l.b.a.a0.a.b bgBox = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgBox"));

		bgBox.o0(0, 0, 1);

		// 3) Exit button
		exitButton = Transitions.createImageButton(AssetLoader.getRegion("btnExit"));
		exitButton.q0(1.25f);

		Transitions.placeAt(
				exitButton,
				bgBox.K() + bgBox.J() - 20,
				bgBox.M() + bgBox.z() - 20
		);

		// 4) Title label
		h titleLabel = Transitions.createLabel(
				"QUẢNG CÁO",
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		Transitions.setFontScale(titleLabel, 2);
		titleLabel.o0(0, bgBox.N(2) - 60, 1);

		// 5) Description text
		h messageLabel = Transitions.createLabel(
				"Bạn có muốn xem quảng cáo để nhận x5 tiền thưởng không?",
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		Transitions.setFontScale(messageLabel, 2);
		messageLabel.w0(bgBox.J() - 60);
		messageLabel.R0(true);
		messageLabel.L0(2);
		messageLabel.o0(0, bgBox.N(2) - 150, 2);

		// 6) Watch button
		q_2 watchButton = Transitions.createTextButton(
				"XEM",
				1,
				Color.WHITE,
				AssetLoader.getRegion("btnGreen_Video"),
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		watchButton.q0(1.75f);
		// The custom watchLabel below is placed at x 290 with the same y of -160, so it sits 30
		// units right of this button's anchor.
		Transitions.placeAt(watchButton, 260, -160);

		// Hide the button's own label so a custom one can be shown
		watchButton.I1().v0(false);


		// 7) Watch button label
		h watchLabel = Transitions.createLabel(
				"XEM",
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		Transitions.setFontScale(watchLabel, 1.75f);
		watchLabel.L0(1);
		Transitions.placeAt(watchLabel, 290, -160);

		// 8) "No" button
		l.b.a.a0.a.b noButton = Transitions.createTextButton(
				"KHÔNG",
				1,
				Color.WHITE,
				AssetLoader.getRegion("btnYellow"),
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		noButton.q0(1.75f);
		Transitions.placeAt(noButton, -260, -160);

		// Add all UI elements
		F0(bgBox);
		F0(exitButton);
		F0(titleLabel);
		F0(messageLabel);
		F0(watchButton);
		F0(noButton);
		F0(watchLabel);

		// --- Exit button logic ---
		exitButton.m(new SingleTouchFilter() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A press while GameScreen.ready is false is dropped completely: no sound, no
				// close and no payout.
				if (!GameScreen.ready) return;


				SoundPlayer.instance.playButtonClick();
				GameScreen.markReady();
				// The popup is hidden before the callback runs, so the reward is added with the
				// dialog already dismissed.
				close();
				if (closeAction != null) closeAction.run();
			}
		});

		// --- No button logic ---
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

		// --- Watch ads logic ---
		watchButton.m(new SingleTouchFilter() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!GameScreen.ready) return;
				// Here markReady runs before the click sound, while the other two listeners play
				// the sound first.
				GameScreen.markReady();

				SoundPlayer.instance.playButtonClick();
				close();
				if (watchAction != null) watchAction.run();
			}
		});
	}

	// --- Close the popup ---
	public void close() {
		Transitions.hidePopup(this);
	}

	// --- Show dialog ---
	public void show(int baseMultiplier) {

		// Ad check failed → just add the base reward directly
		if (!GameConfig.ads.isRewardedAdReady()) {
			GameScreen.instance.addHighScore(baseMultiplier);
			return;
		}

		// Show the popup
		Transitions.showPopup(this);

		// X → Add normal reward
		closeAction = new Runnable() {
			@Override
			public void run() {
				GameScreen.instance.addHighScore(baseMultiplier);
			}
		};

		// No → Add normal reward
		declineAction = new Runnable() {
			@Override
			public void run() {
				GameScreen.instance.addHighScore(baseMultiplier);
			}
		};

		// Watch ads → On success, multiply reward x5
		watchAction = new Runnable() {
			@Override
			public void run() {

				// The payout is decided in the ad callback: success adds baseMultiplier * 5 (200
				// becomes 1000), and failure still adds the base 200, so watching never pays less
				// than declining.
				GameConfig.ads.showRewardedAd(new AdCallback() {
					@Override
					public void onResult(boolean success) {

						if (success) {
							GameScreen.instance.addHighScore(baseMultiplier * 5);
						}
						else {
							GameScreen.instance.addHighScore(baseMultiplier);
						}

					}
				});

			}
		};
	}
}
