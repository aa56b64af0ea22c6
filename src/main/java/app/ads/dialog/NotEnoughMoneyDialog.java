/*
 * Offers a fixed 5,000,000 reward for watching a rewarded ad when the player cannot afford to
 * play. show() takes no argument and returns silently if no ad is ready. If an ad is ready, it
 * shows the popup and assigns the three Runnables: close and decline are empty, and watch pays
 * only on a successful ad. The listeners attached in the constructor check GameScreen.ready, call
 * markReady, close the popup and then run the matching Runnable.
 */
package app.ads.dialog;

import app.game.GameConfig;
import app.assets.AssetLoader;
import app.callback.AdCallback;
import app.data.GameData;
import app.input.SingleTouchFilter;
import app.play.GameScene;
import app.play.GameScreen;
import app.play.SoundPlayer;
import app.transition.Transitions;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import l.b.a.a0.a.e;
import l.b.a.a0.a.k.h;
import l.b.a.a0.a.k.q_2;

public class NotEnoughMoneyDialog extends e {


	public Runnable watchAction;
	public Runnable closeAction;
	public Runnable declineAction;

	/**
	 * Kept as a field, while the decline and watch buttons stay local to buildUi.
	 */
	public l.b.a.a0.a.k.a exitButton;

	public NotEnoughMoneyDialog() {
		buildUi();
	}


	public void buildUi() {

		// 1. Add overlay background
		l.b.a.a0.a.b overlay = new l.b.a.a0.a.k.e(
				AssetLoader.getRegion("overlay")
		);
		overlay.s0(GameConfig.worldWidth, GameConfig.worldHeight);
		overlay.o0(0, 0, 1);
		overlay.x().a = 0.8f;
		F0(overlay);

		// 2. Add background box
		l.b.a.a0.a.b bgBox = new l.b.a.a0.a.k.e(AssetLoader.getRegion("imgBox"));
		bgBox.o0(0, 0, 1);

		// 3. Exit button (X)
		exitButton = Transitions.createImageButton(AssetLoader.getRegion("btnExit"));
		exitButton.q0(1.25f);
		Transitions.placeAt(
				exitButton,
				bgBox.K() + bgBox.J() - 20,
				bgBox.M() + bgBox.z() - 20
		);

		// 4. Title label
		h titleLabel = Transitions.createLabel(
				"QUẢNG CÁO",
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		Transitions.setFontScale(titleLabel, 2);
		titleLabel.o0(0, bgBox.N(2) - 60, 1);

		// 5. Description text
		h messageLabel = Transitions.createLabel(
				"Không đủ tiền chơi!\nBạn có muốn xem quảng cáo để nhận 5M không?",
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		Transitions.setFontScale(messageLabel, 2);
		messageLabel.w0(bgBox.J() - 60);
		messageLabel.R0(true);
		messageLabel.L0(2);
		messageLabel.o0(0, bgBox.N(2) - 150, 2);

		// 6. Watch button
		q_2 watchButton = Transitions.createTextButton(
				"XEM",
				1,
				Color.WHITE,
				AssetLoader.getRegion("btnGreen_Video"),
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		watchButton.q0(1.75f);
		Transitions.placeAt(watchButton, 260, -160);
		// Hides the button's built-in text so that watchLabel, placed 30 units to the right at x
		// 290, serves as the caption.
		watchButton.I1().v0(false);

		// 7. Label inside watch button
		h watchLabel = Transitions.createLabel(
				"XEM",
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		Transitions.setFontScale(watchLabel, 1.75f);
		watchLabel.L0(1);
		Transitions.placeAt(watchLabel, 290, -160);

		// 8. No button
		l.b.a.a0.a.b noButton = Transitions.createTextButton(
				"KHÔNG",
				1,
				Color.WHITE,
				AssetLoader.getRegion("btnYellow"),
				AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")
		);
		noButton.q0(1.75f);
		Transitions.placeAt(noButton, -260, -160);

		// 9. Add all elements
		F0(bgBox);
		F0(exitButton);
		F0(titleLabel);
		F0(messageLabel);
		F0(watchButton);
		F0(noButton);
		F0(watchLabel);

		// 10. Exit button logic
		exitButton.m(new SingleTouchFilter() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A press while GameScreen.ready is false is ignored completely.
				if (!GameScreen.ready) return;


				SoundPlayer.instance.playButtonClick();
				GameScreen.markReady();
				close();
				// closeAction is null until the first show() that found an ad ready, and in that
				// case the X button only closes the popup.
				if (closeAction != null) closeAction.run();
			}
		});

		// 11. No button logic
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

		// 12. Watch ads logic
		watchButton.m(new SingleTouchFilter() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!GameScreen.ready) return;
				GameScreen.markReady();

				SoundPlayer.instance.playButtonClick();
				close();
				// The click sound and close happen before the ad request, so the popup is already
				// hidden while the ad plays.
				if (watchAction != null) watchAction.run();
			}
		});
	}

	// --- close the popup ---
	public void close() {
		Transitions.hidePopup(this);
	}

	// --- show the dialog ---
	public void show() {
		// When no ad is ready, nothing is shown and nothing is paid, and any Runnables from an
		// earlier call are left as they were.
		if (!GameConfig.ads.isRewardedAdReady()) {
			return;
		}

		Transitions.showPopup(this);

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

				GameConfig.ads.showRewardedAd(new AdCallback() {
					@Override
					public void onResult(boolean success) {
						if (success) {
							// The amount is fixed, so every successful watch adds 5,000,000, and a
							// failed ad adds nothing.
							GameScreen.instance.addHighScore(5_000_000);

							// Copies the stored "HighScore" value to the first slot's badge. A
							// parse or lookup failure is swallowed, and the 5,000,000 already
							// added stays.
							try {

								GameScene.instance.slots[0].badge.setScore
										(Long.parseLong(GameData.instance.prefs.j("HighScore")));

							}
							catch (Exception ignore) {}

						}
					}
				});

			}
		};
	}
}
