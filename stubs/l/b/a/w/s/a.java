package l.b.a.w.s;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Matrix4;

/** Stands in for the renamed libGDX Batch. */
public interface a extends Batch {
    default void K(Matrix4 m) { setProjectionMatrix(m); }
}
