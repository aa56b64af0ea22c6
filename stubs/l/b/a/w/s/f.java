package l.b.a.w.s;

import java.io.BufferedReader;
import java.io.IOException;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

/** Stands in for the renamed libGDX ParticleEffect; its emitters are renamed emitters. */
public class f extends ParticleEffect {
    @Override
    protected ParticleEmitter newEmitter(BufferedReader reader) throws IOException { return new g(reader); }

    public void k(FileHandle effectFile, FileHandle imagesDir) { load(effectFile, imagesDir); }

    public l.b.a.b0.a<g> j() {
        l.b.a.b0.a<g> list = new l.b.a.b0.a<>();
        for (int n = 0; n < getEmitters().size; n++) list.e((g) getEmitters().get(n));
        return list;
    }

    public void Q(float x, float y) { setPosition(x, y); }
    public void S(float delta) { update(delta); }
    public void i(Batch batch) { draw(batch); }
    public void O(float scale) { scaleEffect(scale); }
    public void M() { reset(); }
    public void N(boolean resetScaling) { reset(resetScaling); }
}
