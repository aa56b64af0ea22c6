/*
 * Plays the game's seven sound effects from the shared AssetManager, and each method returns early
 * when GameState.instance.soundOn is false. The sounds are the ones AssetLoader.preloadAssets
 * queues, and AssetManager.get throws if a sound has not finished loading.
 */
package app.play;

import app.assets.AssetLoader;
import app.state.GameState;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

public class SoundPlayer {

    public AssetManager assets;
    public static SoundPlayer instance;

    public SoundPlayer() {
        instance = this;
        // Copies the static reference as it is at this moment, so an AssetLoader must be
        // constructed first or assets stays null.
        assets = AssetLoader.assetManager;
    }

    public void playButtonClick() {
        if (!GameState.instance.soundOn) {
            return;
        }
        // The path must match the one queued in preloadAssets exactly.
        assets.get("Sounds/buttonClick.mp3", Sound.class).play();
    }

    public void playCoin() {
        if (!GameState.instance.soundOn) {
            return;
        }
        assets.get("Sounds/coin.wav", Sound.class).play();
    }

    public void playDownCards() {
        if (!GameState.instance.soundOn) {
            return;
        }
        assets.get("Sounds/downcards.mp3", Sound.class).play();
    }
    public void playLose() {
        if (!GameState.instance.soundOn) {
            return;
        }
        assets.get("Sounds/lose.wav", Sound.class).play();
    }

    public void playPlayCard() {
        if (!GameState.instance.soundOn) {
            return;
        }
        assets.get("Sounds/playcard.wav", Sound.class).play();
    }

    public void playClipSound(){
        if (!GameState.instance.soundOn) {
            return;
        }
        assets.get("Sounds/clipVangTung.wav", Sound.class).play();
    }

    public void playWin() {
        if (!GameState.instance.soundOn) {
            return;
        }
        assets.get("Sounds/win.mp3", Sound.class).play();
    }
}
