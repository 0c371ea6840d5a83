// Stand-in for Firebase Analytics: logEvent writes a log line (tag "FirebaseAnalytics") and sends
// nothing anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.TreeSet;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {}

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        StringBuilder line = new StringBuilder("logEvent ").append(name).append(" {");
        if (params != null) {
            String separator = "";
            for (String key : new TreeSet<>(params.keySet())) {
                line.append(separator).append(key).append('=').append(params.get(key));
                separator = ", ";
            }
        }
        Log.i("FirebaseAnalytics", line.append('}').toString());
    }
}
