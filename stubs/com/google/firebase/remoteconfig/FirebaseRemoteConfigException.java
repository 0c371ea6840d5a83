// Stand-in for Firebase Remote Config: the failure of a fetch (the stand-in's fetch fails when no
// readable file is named by the system property firebase.remoteconfig.file).
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Extends Exception here, not FirebaseException as the real class does.
 */
public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(@NonNull String message) {
        super(message);
    }

    public FirebaseRemoteConfigException(@NonNull String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
