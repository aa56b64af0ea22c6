// Stands in for libGDX scene2d.ui Table (renamed) and its Cell: lays out through a real Table kept at its size.
package l.b.a.a0.a.k;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class p_2 extends LayoutGroup {
    public final Table $t;

    public p_2() {
        this(new Table());
    }

    protected p_2(Table t) {
        super(t);
        $t = t;
        setTouchable(Touchable.childrenOnly);
    }

    /**
     * The actor becomes a child of the held Table, not of this group; the overrides below read
     * children from that Table.
     */
    public C c1(Actor a) { return new C($t.add(a)); }
    public C k1() { return new C($t.defaults()); }
    public void w1() { $t.row(); }
    public void y1() { $t.top(); }

    @Override
    public void J0() { $t.clearChildren(); }

    @Override
    public l.b.a.a0.a.b P0(int i) { return (l.b.a.a0.a.b) $t.getChild(i); }

    @Override
    public l.b.a.b0.a<l.b.a.a0.a.b> Q0() { return $of($t.getChildren()); }

    /** Stands in for the Table's Cell. */
    public static class C {
        public final Cell<?> $c;

        C(Cell<?> c) {
            $c = c;
        }

        public C c() { $c.expand(); return this; }
        public C d() { $c.fill(); return this; }
        public C e(float height) { $c.height(height); return this; }
        public C h(float pad) { $c.pad(pad); return this; }
        public C l(float pad) { $c.padBottom(pad); return this; }
        public C o(float width) { $c.width(width); return this; }
    }
}
