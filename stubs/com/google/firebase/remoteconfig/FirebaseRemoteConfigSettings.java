package com.google.firebase.remoteconfig;

/** Stands in for Firebase Remote Config's settings and their builder. */
public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long minimumFetchIntervalSeconds) {
            // Ignores the interval, which Firebase's builder keeps.
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
