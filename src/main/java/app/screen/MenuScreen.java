package app.screen;

import app.game.GameConfig;
import app.ads.InterstitialCallback;
import app.assets.AssetLoader;
import app.reward.LoadingView;
import l.b.a.a0.a.h;
import l.b.a.i_2;
import l.b.a.r_2;
import l.b.a.w.j_2;
import l.b.a.w.s.l_2;

public class MenuScreen extends r_2 {
    public h stage;
    public l_2 viewport;

    public MenuScreen() {
        new AssetLoader();

        this.viewport = new l_2();
        l.b.a.w.a worldCamera = new j_2();

        l.b.a.b0.x0.a uiViewport = new l.b.a.b0.x0.a(GameConfig.width, GameConfig.height, worldCamera);
        stage = new h(uiViewport, viewport);

        l.d.a.a.J0();

        worldCamera.a.l(0, 0, 0);

        i_2.d.d(stage);
        i_2.d.c(true);

        // GameScreen is built up front, so the runnable in showRewardAd can later call loadScreens
        // on it.
        game = new GameScreen();
        rewardScreen = new LoadingView();
        stage.N(rewardScreen);

        // Preloading runs off the render loop; loaded becomes true only after preloadAssets
        // returns.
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
                // Inside the runnable passed to i_2.a.n, loadScreens runs before the screen is
                // attached.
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
    public void a(float delta) {
        i_2.g.b(1, 1, 1, 1);
        i_2.g.D(16384);

        // Both the loaded flag and e0() must hold. Until then the progress shows P() times 100;
        // for example, 0.42 shows as 42.
        if (loaded && AssetLoader.assetManager.e0()) {
            rewardScreen.setProgress(100);
            showAdOnce();
        } else {
            float progress = AssetLoader.assetManager.P();
            rewardScreen.setProgress((int) (progress * 100));
        }

        stage.L();
        stage.V();
    }

    @Override
    public void b(int width, int height) {
        stage.f0().o(width, height);

        int newWidth = (int) stage.f0().i();
        GameConfig.height = (int) stage.f0().h();
        GameConfig.width = newWidth;

        refreshView();
    }

    public GameScreen game;
    public LoadingView rewardScreen;

    @Override
    public void c() {
        super.c();

        // The result is ignored; nothing waits on the interstitial.
        GameConfig.ads.showInterstitial(new InterstitialCallback() {
            @Override
            public void onComplete(boolean success) {
            }
        });
    }

    public boolean loaded = false;

    public void showAdOnce() {
        // adShown starts true and is cleared after the first scheduling, so later frames never
        // queue the switch again.
        if (!adShown) return;
        // Switch to the game screen after a 4 second delay, only once.
        stage.e0().k(
                l.b.a.a0.a.j.a.f(4, l.b.a.a0.a.j.a.u(() -> showRewardAd()))
        );
        adShown = false;
    }

    public void refreshView() {
        rewardScreen.refresh();
    }
}
