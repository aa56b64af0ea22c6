// Stands in for libGDX scene2d Actor (renamed); it is a real Group, so every renamed actor can hold children.
package l.b.a.a0.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class b extends Group {
    /** Real widget a renamed widget draws through; kept at this actor's size. */
    public Actor $w;

    protected void $hold(Actor w) {
        $w = w;
        addActor(w);
        setSize(w.getWidth(), w.getHeight());
    }

    @Override
    protected void sizeChanged() {
        if ($w != null) $w.setSize(getWidth(), getHeight());
    }

    @Override
    public void act(float delta) {
        j(delta);
    }

    public void j(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Only a turned or scaled actor needs its own transform (each one flushes the batch).
        setTransform(getRotation() != 0 || getScaleX() != 1 || getScaleY() != 1);
        t(batch, parentAlpha);
    }

    public void t(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public void A0(int i) { setZIndex(i); }
    public e D() {
        // Skips ancestors that are not e, such as the real widget groups that $hold puts in
        // between. It therefore returns the nearest e above, or null, whereas libGDX's getParent
        // returns the direct parent.
        Group g = getParent();
        while (g != null && !(g instanceof e)) g = g.getParent();
        return (e) g;
    }
    public void D0() { toBack(); }
    public void E0() { toFront(); }
    public Stage H() { return getStage(); }
    public float J() { return getWidth(); }
    public float K() { return getX(); }
    public float L(int align) { return getX(align); }
    public float M() { return getY(); }
    public float N(int align) { return getY(align); }
    public boolean P() { return hasParent(); }
    public boolean T() { return isVisible(); }
    public Vector2 X(Vector2 v) { return localToStageCoordinates(v); }
    public void Y(float x, float y) { moveBy(x, y); }
    public void d0(Action a) { removeAction(a); }
    public void i0(Color c) {
        setColor(c);
        // Tints the held widget with the colour's RGB only and keeps its alpha at 1. Group
        // multiplies this actor's alpha into its children's drawing, so passing it on as well
        // would apply it twice: an alpha of 0.5 would draw at 0.25.
        if ($w != null) $w.setColor(c.r, c.g, c.b, 1);
    }
    public void k(Action a) { addAction(a); }
    public void l0(int align) { setOrigin(align); }
    public void m(EventListener l) { addListener(l); }
    public void n0(float x, float y) { setPosition(x, y); }
    public void o0(float x, float y, int align) { setPosition(x, y, align); }
    public void p() { clearActions(); }
    public void p0(float r) { setRotation(r); }
    public void q() { clearListeners(); }
    public void q0(float s) { setScale(s); }
    public void s0(float w, float h) { setSize(w, h); }
    public void u0(Touchable t) { setTouchable(t); }
    public void v0(boolean v) { setVisible(v); }
    public void w0(float w) { setWidth(w); }
    public Color x() { return getColor(); }
    public void x0(float x, int align) { setX(x, align); }
    public void y0(float y) { setY(y); }
    public float z() { return getHeight(); }
    public void z0(float y, int align) { setY(y, align); }
}
