/*
 * A bare Android View built from a Context, with no drawing or state of its own.
 */
package app.game;

import android.content.Context;
import android.view.View;

/** A view the host keeps for drawing over the game. */
public class OverlayPanel extends View {
    public OverlayPanel(Context context) {
        super(context);
    }
}
