/*
 * start is synchronized and runs once, so every test class can call it from @BeforeClass. It
 * installs a proxy GL that answers with fixed values, then waits up to a minute for the menu. call
 * posts code to Gdx.app and blocks up to 30 s, turning any failure into an AssertionError.
 * waitUntil polls every 50 ms.
 */
package testsupport;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;

import app.callback.AdCallback;
import app.game.GameConfig;
import desktop.DesktopAdManager;

/**
 * Boots the whole game once per test JVM, as the desktop launcher does, on libGDX's headless
 * backend with a GL that accepts every shader. Game code must run on the loop thread: use
 * {@link #call} or {@link #run}. {@link #ads} records what the game asked of its host.
 */
public final class Harness {
    /**
     * One instance serves the whole JVM and is passed to GameConfig. Tests flip adResult on it to
     * choose how the next ad ends.
     */
    public static final Ads ads = new Ads();
    /**
     * Set only once the menu is showing; until then waitUntil checks conditions on its own thread
     * instead of posting them.
     */
    private static boolean started;

    /** The desktop AdManager stand-in, recording events, store openings and shown ads. */
    public static class Ads extends DesktopAdManager {
        public final List<String> calls = new ArrayList<>();
        public boolean adResult = true;

        @Override public void logEvent(String eventName) { calls.add("event:" + eventName); }
        @Override public void rateApp() { calls.add("rate"); }
        /**
         * The callback runs before the show method returns, so the game sees the ad's outcome
         * within the same tap.
         */
        @Override public void showInterstitial(AdCallback callback) { calls.add("interstitial"); callback.onResult(adResult); }
        @Override public void showRewardedAd(AdCallback callback) { calls.add("rewarded"); callback.onResult(adResult); }
        @Override public void showVideo(AdCallback callback) { calls.add("video"); callback.onResult(adResult); }
        @Override public void showAltRewardedAd(AdCallback callback) { calls.add("altRewarded"); callback.onResult(adResult); }
    }

    private Harness() {
    }

    /** Starts the game and waits until the loading screen has handed over to the main menu. */
    public static synchronized void start() {
        if (started) return;
        GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (p, m, a) -> {
            // For shader compile or link status queries, 1 is written into the result buffer, so
            // every shader and program looks built.
            if ((m.getName().equals("glGetShaderiv") || m.getName().equals("glGetProgramiv"))
                    && ((int) a[1] == GL20.GL_COMPILE_STATUS || (int) a[1] == GL20.GL_LINK_STATUS)) {
                ((IntBuffer) a[2]).put(0, 1);
            }
            Class<?> r = m.getReturnType();
            // Int calls return 1, so created GL objects get a non-zero handle. Booleans come back
            // false and floats 0; Strings such as info logs come back empty, and everything else,
            // void included, gives null.
            if (r == int.class) return 1;
            if (r == boolean.class) return false;
            if (r == float.class) return 0f;
            return r == String.class ? "" : null;
        });
        // Both Gdx fields get the proxy before the application starts, so the game's first GL
        // calls already reach it.
        Gdx.gl = Gdx.gl20 = gl;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = 120;
        // The process id in the folder name keeps each test JVM's preferences apart.
        config.preferencesDirectory = ".prefs-test-" + ProcessHandle.current().pid() + "/";
        new File(System.getProperty("user.home"), config.preferencesDirectory).deleteOnExit();
        new HeadlessApplication(new GameConfig(ads), config);
        // started is still false here, so this wait checks the game's statics on the calling
        // thread.
        waitUntil(() -> app.screen.GameScreen.instance != null
                && GameConfig.instance.getScreen() == app.screen.GameScreen.instance, 60000);
        started = true;
    }

    /** Runs the code on the game's loop thread and returns its result. */
    public static <T> T call(Callable<T> code) {
        // The future carries the result, or whatever the code threw, from the loop thread back to
        // the waiting test.
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(code.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            return result.get(30, TimeUnit.SECONDS);
        } catch (Exception e) {
            // An ExecutionException is unwrapped to the code's own exception; a timeout becomes
            // the error itself.
            throw new AssertionError(e.getCause() != null ? e.getCause() : e);
        }
    }

    public static void run(Runnable code) {
        call(() -> {
            code.run();
            return null;
        });
    }

    /** Waits, as the game runs, until the condition (checked on the loop thread) holds. */
    public static void waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            if (Gdx.app != null && (started ? call(condition::getAsBoolean) : condition.getAsBoolean())) return;
            // The deadline is checked only after a failed check, so the condition is tested at
            // least once.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
