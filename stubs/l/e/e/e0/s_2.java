package l.e.e.e0;

/** Stands in for Firebase Remote Config's settings (renamed) and their builder {@code b}. */
public class s_2 {
    public static class b {
        public b d(long minimumFetchIntervalSeconds) {
            return this;
        }

        public s_2 c() {
            return new s_2();
        }
    }
}
