package l.b.a.b0.x0;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

/** Stands in for the renamed libGDX ExtendViewport. */
public class a extends ExtendViewport {
    public a(float minWorldWidth, float minWorldHeight, Camera camera) {
        super(minWorldWidth, minWorldHeight, camera);
    }

    public void o(int width, int height) { update(width, height); }
    public float h() { return getWorldHeight(); }
    public float i() { return getWorldWidth(); }
}
