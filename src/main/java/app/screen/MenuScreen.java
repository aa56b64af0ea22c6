/*
 * Shows a loading view while assets load, then hands off to the game screen. The constructor
 * builds the stage, creates the GameScreen up front and starts a thread that preloads assets and
 * then sets loaded. Once loading is done, render calls showAdOnce, which schedules showRewardAd
 * four seconds later. showRewardAd builds the game's screens and attaches the game through
 * GameConfig. hide requests an interstitial with an empty callback.
 */
package app.screen;

import app.actor.SpineActor;
import app.game.GameConfig;
import app.ads.InterstitialCallback;
import app.assets.AssetLoader;
import app.reward.LoadingView;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import l.b.a.i_2;

public class MenuScreen extends ScreenAdapter {
    public Stage stage;
    public SpriteBatch batch;

    public MenuScreen() {
        // AssetLoader is constructed before anything below uses it, including the preload thread.
        new AssetLoader();

        this.batch = new SpriteBatch();
        Camera worldCamera = new OrthographicCamera();

        ExtendViewport uiViewport = new ExtendViewport(GameConfig.width, GameConfig.height, worldCamera);
        stage = new Stage(uiViewport, batch);

        SpineActor.initRenderer();

        worldCamera.position.set(0, 0, 0);

        i_2.d.d(stage);
        i_2.d.c(true);

        // GameScreen is created here, but its actors are only built later, in loadScreens.
        game = new GameScreen();
        rewardScreen = new LoadingView();
        stage.addActor(rewardScreen);

        new Thread(new Runnable() {
            @Override
            public void run() {
                AssetLoader.preloadAssets();
                loaded = true;
            }
        }).start();
    }

    private void showRewardAd() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The load and attach run inside the Runnable handed to i_2.a.n, not directly on
                // the new thread.
                i_2.a.n(new Runnable() {
                    @Override
                    public void run() {
                        game.loadScreens();
                        GameConfig.instance.attach(game);
                    }
                });
            }
        }).start();
    }

    public boolean adShown = true;
    public boolean adLoading = false;

    @Override
    public void render(float delta) {
        i_2.g.b(1, 1, 1, 1);
        i_2.g.D(GL20.GL_COLOR_BUFFER_BIT);

        // Both the loaded flag and update() must hold. Until then the progress shows getProgress() times 100;
        // for example, 0.42 shows as 42.
        if (loaded && AssetLoader.assetManager.update()) {
            rewardScreen.setProgress(100);
            showAdOnce();
        } else {
            float progress = AssetLoader.assetManager.getProgress();
            rewardScreen.setProgress((int) (progress * 100));
        }

        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);

        int newWidth = (int) stage.getViewport().getWorldWidth();
        // As in GameScreen.resize, the world size is copied into GameConfig before refreshView
        // runs.
        GameConfig.height = (int) stage.getViewport().getWorldHeight();
        GameConfig.width = newWidth;

        refreshView();
    }

    public GameScreen game;
    public LoadingView rewardScreen;

    @Override
    public void hide() {
        super.hide();

        GameConfig.ads.showInterstitial(new InterstitialCallback() {
            @Override
            public void onComplete(boolean success) {
            }
        });
    }

    public boolean loaded = false;

    public void showAdOnce() {
        // adShown starts true and is set false once the delayed action is queued, so later frames
        // in the loaded state queue nothing more.
        if (!adShown) return;
        // Switch to the game screen after a 4 second delay, only once.
        stage.getRoot().addAction(
                Actions.delay(4, Actions.run(() -> showRewardAd()))
        );
        adShown = false;
    }

    public void refreshView() {
        rewardScreen.refresh();
    }
}
