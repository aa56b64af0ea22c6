// Stands in for libGDX scene2d RunnableAction (renamed).
package l.b.a.a0.a.j;

import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

public class m_2 extends RunnableAction {
}
