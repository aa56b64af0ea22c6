package l.b.a.w.s;

import java.io.BufferedReader;
import java.io.IOException;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;

/** Stands in for the renamed libGDX ParticleEmitter. */
public class g extends ParticleEmitter {
    public g(BufferedReader reader) throws IOException { super(reader); }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void D(l.b.a.b0.a<k_2> sprites) { setSprites((Array<Sprite>) (Array) sprites); }
}
