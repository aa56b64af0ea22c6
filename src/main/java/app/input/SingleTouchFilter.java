package app.input;

import l.b.a.a0.a.f;
import l.b.a.a0.a.l.d;

// Click listener that only reacts to the first pointer.
public class SingleTouchFilter extends d {
    @Override
    public boolean i(f event, float x, float y, int pointer, int button) {
        // Pointers above zero are rejected before the base listener ever sees them.
        if (pointer > 0) return false;
        return super.i(event, x, y, pointer, button);
    }
}
