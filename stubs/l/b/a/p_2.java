package l.b.a;

import java.util.Map;

import com.badlogic.gdx.Preferences;

/** Stands in for the renamed libGDX Preferences: the real interface plus its short names. */
public interface p_2 extends Preferences {
    default Preferences a(String key, String v) { return putString(key, v); }
    default long b(String key, long def) { return getLong(key, def); }
    default int d(String key, int def) { return getInteger(key, def); }
    default Preferences e(String key, long v) { return putLong(key, v); }
    default boolean f(String key) { return getBoolean(key); }
    default long g(String key) { return getLong(key); }
    default Preferences h(String key, int v) { return putInteger(key, v); }
    default String i(String key, String def) { return getString(key, def); }
    default String j(String key) { return getString(key); }
    default Preferences k(String key, boolean v) { return putBoolean(key, v); }
    default int l(String key) { return getInteger(key); }

    class $Impl implements p_2 {
        private final Preferences p;

        public $Impl(Preferences p) { this.p = p; }

        public Preferences putBoolean(String k, boolean v) { return p.putBoolean(k, v); }
        public Preferences putInteger(String k, int v) { return p.putInteger(k, v); }
        public Preferences putLong(String k, long v) { return p.putLong(k, v); }
        public Preferences putFloat(String k, float v) { return p.putFloat(k, v); }
        /**
         * Like every put here, returns the inner Preferences and not this wrapper, so a chained
         * call loses the short names.
         */
        public Preferences putString(String k, String v) { return p.putString(k, v); }
        public Preferences put(Map<String, ?> vals) { return p.put(vals); }
        public boolean getBoolean(String k) { return p.getBoolean(k); }
        public int getInteger(String k) { return p.getInteger(k); }
        public long getLong(String k) { return p.getLong(k); }
        public float getFloat(String k) { return p.getFloat(k); }
        public String getString(String k) { return p.getString(k); }
        public boolean getBoolean(String k, boolean d) { return p.getBoolean(k, d); }
        public int getInteger(String k, int d) { return p.getInteger(k, d); }
        public long getLong(String k, long d) { return p.getLong(k, d); }
        public float getFloat(String k, float d) { return p.getFloat(k, d); }
        public String getString(String k, String d) { return p.getString(k, d); }
        public Map<String, ?> get() { return p.get(); }
        public boolean contains(String k) { return p.contains(k); }
        public void clear() { p.clear(); }
        public void remove(String k) { p.remove(k); }
        public void flush() { p.flush(); }
    }
}
