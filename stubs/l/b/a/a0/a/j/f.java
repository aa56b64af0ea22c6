// Stands in for libGDX scene2d MoveByAction (renamed).
package l.b.a.a0.a.j;

import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;

public class f extends MoveByAction {
}
