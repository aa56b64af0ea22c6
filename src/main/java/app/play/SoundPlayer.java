package app.play;

import app.assets.AssetLoader;
import app.state.GameState;
import l.b.a.s.e;

/**
 * Every play method returns early while GameState.instance.soundOn is false.
 */
public class SoundPlayer {

    public e assets;
    public static SoundPlayer instance;

    /**
     * The last constructed instance wins. assets is copied at construction, so AssetLoader must
     * already be constructed or later plays hit a null reference.
     */
    public SoundPlayer() {
        instance = this;
        assets = AssetLoader.assetManager;
    }

    public void playButtonClick() {
        if (!GameState.instance.soundOn) {
            return;
        }
        assets.v("Sounds/buttonClick.mp3", l.b.a.t.b.class).play();
    }

    public void playCoin() {
        if (!GameState.instance.soundOn) {
            return;
        }
        assets.v("Sounds/coin.wav", l.b.a.t.b.class).play();
    }

    public void playDownCards() {
        if (!GameState.instance.soundOn) {
            return;
        }
        assets.v("Sounds/downcards.mp3", l.b.a.t.b.class).play();
    }
    public void playLose() {
        if (!GameState.instance.soundOn) {
            return;
        }
        assets.v("Sounds/lose.wav", l.b.a.t.b.class).play();
    }

    public void playPlayCard() {
        if (!GameState.instance.soundOn) {
            return;
        }
        assets.v("Sounds/playcard.wav", l.b.a.t.b.class).play();
    }

    public void playClipSound(){
        if (!GameState.instance.soundOn) {
            return;
        }
        assets.v("Sounds/clipVangTung.wav", l.b.a.t.b.class).play();
    }

    public void playWin() {
        if (!GameState.instance.soundOn) {
            return;
        }
        assets.v("Sounds/win.mp3", l.b.a.t.b.class).play();
    }
}
