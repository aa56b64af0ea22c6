/*
 * Checks the name helpers of AssetLoader, and checks that SoundPlayer fetches a sound only while
 * GameState.soundOn is true. Harness.start runs once for the class, and game objects are reached
 * only through the call and run helpers of Harness.
 */
package app.assets;

import static org.junit.Assert.*;
import static testsupport.Harness.*;

import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.assets.AssetManager;
import org.junit.BeforeClass;
import org.junit.Test;

import app.play.SoundPlayer;
import app.state.GameState;
import testsupport.Harness;

public class AssetLoaderTest {
    @BeforeClass
    public static void boot() {
        Harness.start();
    }

    @Test
    public void namesFindTheirArt() {
        // Avatar index 20 maps to ava_13, while back 2 keeps its number.
        assertEquals("ava_13", AssetLoader.getAvatarName(20));
        assertEquals("back_2", AssetLoader.getBackName(2));
        for (String name : new String[] {AssetLoader.getScoreBetName(7), AssetLoader.getDayName(6), AssetLoader.getImgVongName(6)}) {
            // Each generated name must resolve through getRegion, and the name serves as the
            // failure message.
            assertNotNull(name, call(() -> AssetLoader.getRegion(name)));
        }
        assertNotNull(call(() -> AssetLoader.loadTexture("Fonts/Saira_ExtraBold.fnt")));
    }

    @Test
    public void soundsPlayOnlyWhileSoundIsOn() {
        List<String> played = new ArrayList<>();
        AssetManager real = SoundPlayer.instance.assets;
        boolean on = call(() -> GameState.instance.soundOn);
        // An AssetManager subclass records every path passed to get and still returns the real
        // asset, so playback itself is unchanged.
        run(() -> SoundPlayer.instance.assets = new AssetManager() {
            @Override
            public <T> T get(String path, Class<T> type) {
                played.add(path);
                return real.get(path, type);
            }
        });
        try {
            run(() -> {
                GameState.instance.soundOn = false;
                SoundPlayer.instance.playWin();
                GameState.instance.soundOn = true;
                SoundPlayer.instance.playWin();
            });
            // Only the call made with sound on reached get, so exactly one path is recorded.
            assertEquals(List.of("Sounds/win.mp3"), played);
        } finally {
            // The real manager and the previous sound switch are restored even when the assertion
            // fails, so later tests see the original state.
            run(() -> {
                SoundPlayer.instance.assets = real;
                GameState.instance.soundOn = on;
            });
        }
    }
}
