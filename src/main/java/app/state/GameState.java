package app.state;

import com.badlogic.gdx.graphics.Color;

import l.b.a.w.b;
import l.b.a.w.s.n_2;

/** Display state shared by the views: sound switch, card back and the card tints by state. */
public class GameState {
    public static GameState instance;

    public boolean soundOn = true;
    public n_2 cardBack;
    public b[] skins = {new b(Color.WHITE), new b(Color.LIGHT_GRAY), new b(Color.GRAY)};

    public GameState() {
        instance = this;
    }
}
