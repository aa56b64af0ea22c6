// Stands in for libGDX scene2d Actions (renamed): static factories handing on to the real Actions.
package l.b.a.a0.a.j;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

public class a {
    public static Action b(float alpha) { return Actions.alpha(alpha); }

    public static d e(float duration) {
        d r = Actions.action(d.class);
        r.setDuration(duration);
        return r;
    }

    public static Action f(float duration, Action x) { return Actions.delay(duration, x); }
    public static Action g(float duration) { return Actions.fadeIn(duration); }
    public static Action h(float duration) { return Actions.fadeOut(duration); }

    public static j_2 i(Action x) {
        j_2 r = Actions.action(j_2.class);
        r.setCount(RepeatAction.FOREVER);
        r.setAction(x);
        return r;
    }

    public static f j(float x, float y, float duration) {
        f r = Actions.action(f.class);
        r.setAmount(x, y);
        r.setDuration(duration);
        return r;
    }

    public static Action k(float x, float y, float duration, Interpolation i) { return Actions.moveBy(x, y, duration, i); }

    public static l.b.a.a0.a.a l(float x, float y, float duration) {
        MoveToAction m = new MoveToAction();
        m.setPosition(x, y);
        m.setDuration(duration);
        return new $Wrap(m);
    }

    public static Action m(float x, float y, float duration, Interpolation i) { return Actions.moveTo(x, y, duration, i); }
    public static Action n(float x, float y, int align, float duration) { return Actions.moveToAligned(x, y, align, duration); }
    public static Action p(Action x, Action y) { return Actions.parallel(x, y); }
    public static Action q(float amount, float duration) { return Actions.rotateBy(amount, duration); }
    public static Action s(float rotation, float duration) { return Actions.rotateTo(rotation, duration); }

    public static m_2 u(Runnable run) {
        m_2 r = Actions.action(m_2.class);
        r.setRunnable(run);
        return r;
    }

    public static Action v(float x, float y) { return Actions.scaleTo(x, y); }
    public static Action w(float x, float y, float duration) { return Actions.scaleTo(x, y, duration); }
    public static Action x(float x, float y, float duration, Interpolation i) { return Actions.scaleTo(x, y, duration, i); }
    public static Action y(Action x) { return Actions.sequence(x); }
    public static Action z(Action x, Action y) { return Actions.sequence(x, y); }
    public static Action A(Action x, Action y, Action z) { return Actions.sequence(x, y, z); }
    public static Action B(Action x, Action y, Action z, Action w) { return Actions.sequence(x, y, z, w); }
    public static Action C(float w, float h, float duration) { return Actions.sizeTo(w, h, duration); }

    /** A renamed Action running one real action (a MoveToAction kept out of the pool). */
    static class $Wrap extends l.b.a.a0.a.a {
        final Action $a;

        $Wrap(Action x) {
            $a = x;
        }

        @Override
        public boolean a(float delta) { return $a.act(delta); }

        @Override
        public void setActor(Actor x) {
            super.setActor(x);
            $a.setActor(x);
        }

        @Override
        public void setTarget(Actor x) {
            super.setTarget(x);
            $a.setTarget(x);
        }

        @Override
        public void restart() { $a.restart(); }
    }
}
