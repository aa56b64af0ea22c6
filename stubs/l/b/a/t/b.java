package l.b.a.t;

import com.badlogic.gdx.audio.Sound;

/** Stands in for the renamed libGDX Sound: a wrapper around a real Sound. */
public class b {
    public final Sound $real;

    public b(Sound real) { $real = real; }

    public long play() { return $real.play(); }
}
