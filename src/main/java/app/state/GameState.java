/*
 * One mutable holder, published by its constructor through the static instance, from which views
 * read soundOn, cardBack and skins.
 */
package app.state;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Display state shared by the views: sound switch, card back and the card tints by state. */
public class GameState {
    public static GameState instance;

    public boolean soundOn = true;
    public TextureRegion cardBack;
    public Color[] skins = {new Color(Color.WHITE), new Color(Color.LIGHT_GRAY), new Color(Color.GRAY)};

    public GameState() {
        instance = this;
    }
}
