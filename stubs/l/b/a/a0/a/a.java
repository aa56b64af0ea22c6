// Stands in for libGDX scene2d Action (renamed): the real act(float) runs a(float).
package l.b.a.a0.a;

import com.badlogic.gdx.scenes.scene2d.Action;

public abstract class a extends Action {
    @Override
    public boolean act(float delta) {
        return a(delta);
    }

    public abstract boolean a(float delta);
}
