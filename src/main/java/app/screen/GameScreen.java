package app.screen;

import app.game.GameConfig;
import app.assets.AssetLoader;
import app.play.GameScene;
import app.play.SoundPlayer;
import app.setup.PanelSetup;
import l.b.a.a0.a.e;
import l.b.a.a0.a.h;
import l.b.a.i_2;
import l.b.a.r_2;
import l.b.a.w.j_2;
import l.b.a.w.s.a;
import l.d.b.y.d;

public class GameScreen extends r_2 {
    public h stage;
    public j_2 worldCamera;
    public a viewport;

    public GameScreen() {
        // The static instance is set first, before anything else in the constructor runs.
        instance = this;

        int cameraWidth = 20000;
        this.viewport = new d(cameraWidth);
        this.worldCamera = new j_2();

        l.b.a.b0.x0.a uiViewport = new l.b.a.b0.x0.a(GameConfig.width, GameConfig.height, worldCamera);
        this.stage = new h(uiViewport, viewport);

        worldCamera.a.l(0, 0, 0);

        i_2.d.d(stage);
        i_2.d.c(true);
    }

    @Override
    public void a(float delta) {
        i_2.g.b(0, 0, 0, 1);
        i_2.g.D(16384);

        stage.L();
        stage.V();
    }

    @Override
    public void b(int width, int height) {
        stage.f0().o(width, height);

        // GameConfig is updated from stage.f0() after the resize call and before updateAudio, so
        // the panels refresh after the new size is stored.
        int newWidth = (int) stage.f0().i();
        GameConfig.height = (int) stage.f0().h();
        GameConfig.width = newWidth;

        updateAudio();
    }

    public void loadScreens() {
        AssetLoader.loadAtlases();

        GameScene gameScene = new GameScene();
        // GameScene is created before PanelSetup runs, and SoundPlayer only after all three
        // stage.N calls.
        stage.N(gameScene);

        PanelSetup.createPanels();
        PanelSetup.createLayout();
        stage.N(new app.play.GameScreen());
        stage.N(rootGroup);

        // The SoundPlayer is not stored here; other code reaches it through SoundPlayer.instance.
        new SoundPlayer();
    }

    public e rootGroup = new e();
    public static GameScreen instance;

    /**
     * PlayScreen.instance and GameScene.instance must be non-null here, or this throws
     * NullPointerException.
     */
    public void updateAudio() {
        app.play.GameScreen.instance.refreshPanels();
        GameScene.instance.relayout();
    }
}
