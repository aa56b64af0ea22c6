// Stands in for libGDX scene2d RepeatAction (renamed).
package l.b.a.a0.a.j;

import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

public class j_2 extends RepeatAction {
}
