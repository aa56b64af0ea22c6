package l.b.a.w.s;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** Stands in for the renamed libGDX SpriteBatch. */
public class l_2 extends SpriteBatch implements a {
}
