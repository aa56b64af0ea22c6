/*
 * Wraps a Spine skeleton and its AnimationState as a scene2d actor. Each act advances the
 * animation by delta and poses the skeleton, and each draw renders that pose through the one
 * static renderer that all instances share. initRenderer must run before the first draw, because
 * renderer stays null until then.
 */
package app.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.utils.TwoColorPolygonBatch;

import app.assets.AssetLoader;

/** A Spine figure: a skeleton and its animation state, drawn by one shared renderer. */
public class SpineActor extends Actor {
    private static SkeletonRenderer renderer;

    public final Skeleton skeleton;
    private final AnimationState state;

    public static void initRenderer() {
        renderer = new SkeletonRenderer();
    }

    public static SkeletonData loadSkeletonData(String name) {
        SkeletonJson json = new SkeletonJson(AssetLoader.atlasCache.get(name));
        // Both inputs are found by the same name: the atlas from AssetLoader.atlasCache and the
        // JSON at spine/china_model/<name>.json.
        return json.readSkeletonData(Gdx.files.internal("spine/china_model/" + name + ".json"));
    }

    public SpineActor(SkeletonData data) {
        skeleton = new Skeleton(data);
        state = new AnimationState(new AnimationStateData(data));
    }

    public void setAnimation(int track, String name, boolean loop) {
        state.setAnimation(track, name, loop);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        state.update(delta);
        // The order is required: update advances track time, apply poses the skeleton, and
        // updateWorldTransform must follow so draw sees the new bones.
        state.apply(skeleton);
        skeleton.updateWorldTransform();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color c = skeleton.getColor();
        float alpha = c.a;
        // Actor and parent alpha scale the skeleton alpha only for this draw, so 1 times 0.8 times
        // 0.5 gives 0.4; restoring the saved value keeps it from shrinking every frame.
        c.a *= getColor().a * parentAlpha;
        if (batch instanceof TwoColorPolygonBatch) renderer.draw((TwoColorPolygonBatch) batch, skeleton);
        else if (batch instanceof PolygonSpriteBatch) renderer.draw((PolygonSpriteBatch) batch, skeleton);
        else renderer.draw(batch, skeleton);
        c.a = alpha;
    }
}
