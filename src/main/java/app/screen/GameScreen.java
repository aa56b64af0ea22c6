/*
 * Sets up the in-game Stage on an extend viewport over a shared two-color polygon batch and
 * renders it each frame. On resize it keeps GameConfig's width and height equal to the viewport's
 * world size. loadScreens loads atlases, then adds the scene, the play screen actor and rootGroup
 * to the stage, and constructs SoundPlayer last.
 */
package app.screen;

import app.game.GameConfig;
import app.assets.AssetLoader;
import app.play.GameScene;
import app.play.SoundPlayer;
import app.setup.PanelSetup;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.esotericsoftware.spine.utils.TwoColorPolygonBatch;
import l.b.a.a0.a.e;
import l.b.a.i_2;

public class GameScreen extends ScreenAdapter {
    public Stage stage;
    public OrthographicCamera worldCamera;
    public Batch batch;

    public GameScreen() {
        instance = this;

        int maxVertices = 20000;
        // A batch sized for 20000 vertices is shared with the stage created below.
        this.batch = new TwoColorPolygonBatch(maxVertices);
        this.worldCamera = new OrthographicCamera();

        ExtendViewport uiViewport = new ExtendViewport(GameConfig.width, GameConfig.height, worldCamera);
        this.stage = new Stage(uiViewport, batch);

        worldCamera.position.set(0, 0, 0);

        i_2.d.d(stage);
        i_2.d.c(true);
    }

    @Override
    public void render(float delta) {
        i_2.g.b(0, 0, 0, 1);
        i_2.g.D(GL20.GL_COLOR_BUFFER_BIT);

        // act() with no argument uses libGDX's own frame time, not the delta passed to render.
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);

        // GameConfig is updated from stage.getViewport() after the resize call and before updateAudio, so
        // the panels refresh after the new size is stored.
        int newWidth = (int) stage.getViewport().getWorldWidth();
        GameConfig.height = (int) stage.getViewport().getWorldHeight();
        GameConfig.width = newWidth;

        updateAudio();
    }

    public void loadScreens() {
        // Atlases load before any actor is built. Later actors draw over earlier ones, so
        // rootGroup, added last, is on top.
        AssetLoader.loadAtlases();

        GameScene gameScene = new GameScene();
        stage.addActor(gameScene);

        PanelSetup.createPanels();
        PanelSetup.createLayout();
        stage.addActor(new app.play.GameScreen());
        stage.addActor(rootGroup);

        new SoundPlayer();
    }

    public e rootGroup = new e();
    public static GameScreen instance;

    public void updateAudio() {
        app.play.GameScreen.instance.refreshPanels();
        GameScene.instance.relayout();
    }
}
