// Helper for the renamed Table and ScrollPane: a renamed Group that lays out as its real widget does.
package l.b.a.a0.a.k;

import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;

public abstract class LayoutGroup extends l.b.a.a0.a.e implements Layout {
    protected LayoutGroup(WidgetGroup w) {
        $hold(w);
    }

    private WidgetGroup $g() { return (WidgetGroup) $w; }

    public void layout() { $g().layout(); }
    public void invalidate() { $g().invalidate(); }
    public void invalidateHierarchy() {
        $g().invalidate();
        if (getParent() instanceof Layout) ((Layout) getParent()).invalidateHierarchy();
    }
    public void validate() { $g().validate(); }
    public void pack() {
        // Sizes and validates only once. WidgetGroup's pack repeats both steps, because a layout
        // pass can change the preferred size.
        setSize(getPrefWidth(), getPrefHeight());
        validate();
    }
    /**
     * Applies to the held widget, whose parent is this group, so the widget fills this group. This
     * group itself never grows to fill its own parent, as a WidgetGroup would.
     */
    public void setFillParent(boolean fill) { $g().setFillParent(fill); }
    public void setLayoutEnabled(boolean enabled) { $g().setLayoutEnabled(enabled); }
    public float getMinWidth() { return $g().getMinWidth(); }
    public float getMinHeight() { return $g().getMinHeight(); }
    public float getPrefWidth() { return $g().getPrefWidth(); }
    public float getPrefHeight() { return $g().getPrefHeight(); }
    public float getMaxWidth() { return $g().getMaxWidth(); }
    public float getMaxHeight() { return $g().getMaxHeight(); }
}
