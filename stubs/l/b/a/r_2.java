package l.b.a;

import com.badlogic.gdx.ScreenAdapter;

/** Stands in for the renamed libGDX ScreenAdapter: render, resize and hide under their short names. */
public class r_2 extends ScreenAdapter {
    @Override public void render(float delta) { a(delta); }
    @Override public void resize(int width, int height) { b(width, height); }
    @Override public void hide() { c(); }

    public void a(float delta) { }
    public void b(int width, int height) { }
    public void c() { }
}
