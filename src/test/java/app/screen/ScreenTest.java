/*
 * Checks two things: a new MenuScreen, rendered one frame per poll, fills its loading bar to
 * LoadingView.barWidth and sets loaded; and resizing GameScreen updates GameConfig.width and
 * widens app.play.GameScreen's progress panel background and table panel to match. Each test puts
 * back what it changes in finally.
 */
package app.screen;

import static org.junit.Assert.*;
import static testsupport.Harness.*;
import com.badlogic.gdx.assets.AssetManager;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

import app.assets.AssetLoader;
import app.game.GameConfig;
import app.reward.LoadingView;
import testsupport.Harness;

public class ScreenTest {
    @BeforeClass
    public static void boot() {
        Harness.start();
    }

    @Test
    public void loadingShowsProgressUpToFull() {
        assertSame(GameScreen.instance, call(GameConfig.instance::getScreen));
        // A second loading screen as the game builds it first; the game's own statics are put back.
        AssetManager manager = AssetLoader.assetManager;
        GameScreen game = GameScreen.instance;
        InputProcessor input = Gdx.input.getInputProcessor();
        // The constructor runs on the loop thread; the three values saved above are what it may
        // replace.
        MenuScreen m = call(MenuScreen::new);
        try {
            // The bar starts empty before any frame.
            assertEquals(0, call(m.rewardScreen.bar::getWidth), 0);
            waitUntil(() -> {
                // The condition already runs on the loop thread, so each poll renders one 0.02 s
                // frame until the bar is full or 30 s pass.
                m.render(0.02f);
                return m.rewardScreen.bar.getWidth() == LoadingView.barWidth;
            }, 30000);
            assertTrue(m.loaded);
        } finally {
            run(() -> {
                AssetLoader.assetManager = manager;
                GameScreen.instance = game;
                Gdx.input.setInputProcessor(input);
            });
        }
    }

    @Test
    public void resizeRelaysThePanels() {
        run(() -> GameScreen.instance.resize(2400, 1080));
        try {
            assertEquals(2400, GameConfig.width);
            assertEquals(2400, call(app.play.GameScreen.instance.progressPanel.background::getWidth), 0);
            assertEquals(2400, call(app.play.GameScreen.instance.tablePanel::getWidth), 0);
        } finally {
            // The size goes back to 1920x1080 even when an assert fails.
            run(() -> GameScreen.instance.resize(1920, 1080));
        }
    }
}
