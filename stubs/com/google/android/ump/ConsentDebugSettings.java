// Stand-in for Google's User Messaging Platform (consent): debug settings (taken, but nothing here
// depends on them: consent is granted at once).
package com.google.android.ump;

import android.content.Context;

import androidx.annotation.NonNull;

public class ConsentDebugSettings {
    private ConsentDebugSettings() {}

    /** The geographies a debug request can pretend to come from. */
    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_EEA = 1;

        private DebugGeography() {}
    }

    public static class Builder {
        public Builder(@NonNull Context context) {}

        @NonNull
        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        @NonNull
        public Builder addTestDeviceHashedId(@NonNull String hashedId) {
            return this;
        }

        @NonNull
        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
