package l.d.b.y;

import com.esotericsoftware.spine.utils.TwoColorPolygonBatch;

/** Stands in for the renamed Spine TwoColorPolygonBatch. */
public class d extends TwoColorPolygonBatch implements l.b.a.w.s.a {
    public d(int size) { super(size); }
}
