// Stands in for libGDX scene2d Group (renamed).
package l.b.a.a0.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class e extends b {
    public void F0(Actor a) { addActor(a); }
    public void J0() { clearChildren(); }
    public b P0(int i) { return (b) getChild(i); }
    public l.b.a.b0.a<b> Q0() { return $of(getChildren()); }
    public void S0(Actor a) { removeActor(a); }

    protected static l.b.a.b0.a<b> $of(Array<Actor> children) {
        l.b.a.b0.a<b> r = new l.b.a.b0.a<>();
        // Leaves out children that are not b, unlike Group's getChildren, so the result can be
        // shorter than the child count.
        for (Actor a : children) if (a instanceof b) r.add((b) a);
        return r;
    }
}
