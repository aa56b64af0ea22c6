package app.input;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Click listener that only reacts to the first pointer.
public class SingleTouchFilter extends ClickListener {
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Pointers above zero are rejected before the base listener ever sees them.
        if (pointer > 0) return false;
        return super.touchDown(event, x, y, pointer, button);
    }
}
