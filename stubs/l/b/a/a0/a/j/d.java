// Stands in for libGDX scene2d DelayAction (renamed).
package l.b.a.a0.a.j;

import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

public class d extends DelayAction {
}
