package l.b.a.b0;

import com.badlogic.gdx.utils.Timer;

/** Stands in for the renamed libGDX Timer: schedules on the real static Timer. */
public class t0 {
    private static final t0 instance = new t0();

    public abstract static class a extends Timer.Task {
    }

    public static void d(a task, float delay) { Timer.schedule(task, delay); }

    public static t0 c() { return instance; }

    public void a() { Timer.instance().clear(); }
}
