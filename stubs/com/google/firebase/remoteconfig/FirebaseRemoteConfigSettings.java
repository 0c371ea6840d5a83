// Stand-in for Firebase Remote Config: its settings (taken, but the stand-in's fetch reads a local
// file, so no interval applies).
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {}

    public static class Builder {
        public Builder() {}

        @NonNull
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            // The interval is dropped here; the real builder keeps it.
            return this;
        }

        @NonNull
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
