// Stand-in for the Adjust SDK (v4): attribution and event tracking. It only records, as log lines
// (tag "Adjust"); nothing is sent anywhere.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static final String TAG = "Adjust";

    private Adjust() {}

    public static void onCreate(AdjustConfig adjustConfig) {
        Log.i(TAG, "onCreate " + adjustConfig);
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "trackEvent " + event);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.i(TAG, "trackAdRevenue " + adRevenue);
    }
}
