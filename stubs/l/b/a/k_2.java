package l.b.a;

import com.badlogic.gdx.Input;

/** Stands in for the renamed libGDX Input; only its text-input listener is used. */
public interface k_2 {
    interface c extends Input.TextInputListener {
        void a(String text);
        void b();
        default void input(String text) { a(text); }
        default void canceled() { b(); }
    }
}
