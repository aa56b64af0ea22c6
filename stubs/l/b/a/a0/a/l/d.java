// Stands in for libGDX scene2d ClickListener (renamed): the real callbacks go to i(...), l(...) and clicked(f, ...).
package l.b.a.a0.a.l;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import l.b.a.a0.a.f;

public class d extends ClickListener {
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return i(new f(event), x, y, pointer, button);
    }

    public boolean i(f event, float x, float y, int pointer, int button) {
        return super.touchDown(event.$e, x, y, pointer, button);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        f e = new f(event);
        l(e, x, y);
        clicked(e, x, y);
    }

    public void l(f event, float x, float y) {
    }

    public void clicked(f event, float x, float y) {
    }
}
