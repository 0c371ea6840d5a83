// Stand-in for Firebase Analytics: logEvent writes a log line (tag "FirebaseAnalytics") and sends
// nothing anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.TreeSet;

public final class FirebaseAnalytics {
    private FirebaseAnalytics() {}

    @NonNull
    public static FirebaseAnalytics getInstance(@NonNull Context context) {
        // Each call builds a new object in this stub, whereas Firebase Analytics returns one
        // shared instance.
        return new FirebaseAnalytics();
    }

    public void logEvent(@NonNull String name, @NonNull Bundle params) {
        StringBuilder line = new StringBuilder("logEvent ").append(name).append(" {");
        String separator = "";
        for (String key : new TreeSet<>(params.keySet())) {
            line.append(separator).append(key).append('=').append(params.get(key));
            separator = ", ";
        }
        Log.i("FirebaseAnalytics", line.append('}').toString());
    }
}
