package l.d.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.utils.TwoColorPolygonBatch;

import app.assets.AssetLoader;

/** Stands in for the app's Spine actor: a skeleton and its animation state over spine-libgdx. */
public class a extends l.b.a.a0.a.b {
    private static SkeletonRenderer $renderer;

    public final SkeletonView u = new SkeletonView();
    private final Skeleton $skeleton;
    private final AnimationState $state;

    public static void J0() {
        $renderer = new SkeletonRenderer();
    }

    public static SkeletonData I0(String name) {
        SkeletonJson json = new SkeletonJson(AssetLoader.atlasCache.get(name).$real);
        return json.readSkeletonData(Gdx.files.internal("spine/china_model/" + name + ".json"));
    }

    public a(SkeletonData data) {
        $skeleton = new Skeleton(data);
        $state = new AnimationState(new AnimationStateData(data));
    }

    public void F0(int track, String name, boolean loop) {
        $state.setAnimation(track, name, loop);
    }

    @Override
    public void j(float delta) {
        super.j(delta);
        $state.update(delta);
        $state.apply($skeleton);
        $skeleton.updateWorldTransform();
    }

    @Override
    public void t(l.b.a.w.s.a batch, float parentAlpha) {
        Color c = $skeleton.getColor();
        float alpha = c.a;
        c.a *= getColor().a * parentAlpha;
        if (batch instanceof TwoColorPolygonBatch) $renderer.draw((TwoColorPolygonBatch) batch, $skeleton);
        else if (batch instanceof PolygonSpriteBatch) $renderer.draw((PolygonSpriteBatch) batch, $skeleton);
        else $renderer.draw(batch, $skeleton);
        c.a = alpha;
    }

    public class SkeletonView {
        private final BoneView root = new BoneView();

        public BoneView f() { return root; }
        public void g(float scaleX, float scaleY) { $skeleton.setScale(scaleX, scaleY); }
    }

    public class BoneView {
        public void i(float x, float y) { $skeleton.getRootBone().setPosition(x, y); }
    }
}
