// Stands in for libGDX scene2d Stage (renamed); its root is a renamed Group.
package l.b.a.a0.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class h extends Stage {
    public h(l.b.a.b0.x0.a viewport, l.b.a.w.s.a batch) {
        super(viewport, batch);
        setRoot(new e());
    }

    public void L() { act(); }
    public void V() { draw(); }
    public void N(Actor a) { addActor(a); }
    public l.b.a.w.a a0() { return (l.b.a.w.a) getCamera(); }
    public e e0() { return (e) getRoot(); }
    public l.b.a.b0.x0.a f0() { return (l.b.a.b0.x0.a) getViewport(); }
}
