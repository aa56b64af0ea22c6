package l.b.a.w;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;

/** Stands in for the renamed libGDX Camera: a real OrthographicCamera with position as a and combined as f. */
public class a extends OrthographicCamera {
    public final Position a = new Position();
    public final Matrix4 f = combined;

    public class Position {
        public void l(float x, float y, float z) { position.set(x, y, z); }
    }
}
