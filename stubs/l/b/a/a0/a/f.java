// Stands in for libGDX scene2d InputEvent (renamed): wraps the real event handed to a listener.
package l.b.a.a0.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class f {
    public final InputEvent $e;

    public f(InputEvent e) {
        $e = e;
    }
}
