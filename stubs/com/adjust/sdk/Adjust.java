// Stand-in for the Adjust SDK (v4): attribution and event tracking. It only records, as log lines
// (tag "Adjust"); nothing is sent anywhere.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static final String TAG = "Adjust";
    private static AdjustConfig config;

    private Adjust() {}

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        log("onCreate " + adjustConfig);
    }

    public static void onResume() {
        log("onResume");
    }

    public static void onPause() {
        log("onPause");
    }

    public static void trackEvent(AdjustEvent event) {
        log("trackEvent " + event);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        log("trackAdRevenue " + adRevenue);
    }

    private static void log(String message) {
        LogLevel level;
        synchronized (Adjust.class) {
            if (config == null) {
                Log.w(TAG, message + " (Adjust.onCreate not called yet)");
                return;
            }
            level = config.logLevel;
        }
        if (level != LogLevel.SUPPRESS) {
            Log.i(TAG, message);
        }
    }
}
