package l.b.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;

/** Stands in for the renamed libGDX Gdx: each field reads the real Gdx field when called. */
public class i_2 {
    public static final App a = new App();
    public static final Graphics b = new Graphics();
    public static final Input d = new Input();
    public static final Files e = new Files();
    public static final Gl g = new Gl();

    public static class App {
        /**
         * Each call makes a new $Impl wrapper, so the results of two calls are never == even for
         * the same name.
         */
        public p_2 m(String name) { return new p_2.$Impl(Gdx.app.getPreferences(name)); }
        public void n(Runnable r) { Gdx.app.postRunnable(r); }
        public void e() { Gdx.app.exit(); }
        public void log(String tag, String msg) { Gdx.app.log(tag, msg); }
    }

    public static class Graphics {
        public float d() { return Gdx.graphics.getDeltaTime(); }
    }

    public static class Input {
        public void d(InputProcessor p) { Gdx.input.setInputProcessor(p); }
        @SuppressWarnings("deprecation")
        public void c(boolean catchBack) { Gdx.input.setCatchBackKey(catchBack); }
        public boolean h(int key) { return Gdx.input.isKeyJustPressed(key); }
        public void a(com.badlogic.gdx.Input.TextInputListener listener, String title, String text, String hint) { Gdx.input.getTextInput(listener, title, text, hint); }
    }

    public static class Files {
        public FileHandle a(String path) { return Gdx.files.internal(path); }
    }

    public static class Gl {
        public void b(float r, float g, float b, float a) { Gdx.gl.glClearColor(r, g, b, a); }
        public void D(int mask) { Gdx.gl.glClear(mask); }
    }
}
