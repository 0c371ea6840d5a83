// Stand-in for Google Mobile Ads (AdMob): the test hook of the stand-in, not part of the real SDK.
// No ad network here: every load (banner, native, app open, interstitial, rewarded) answers
// "no fill" unless a test has called fillNextLoad(); nothing else makes a load fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdsStandIn {
    private static boolean fillNext;

    private AdsStandIn() {}

    /** Test hook: the next load of any kind fills (only that one). */
    public static void fillNextLoad() {
        fillNext = true;
    }

    /** Test hook: back to "no fill" for every load. */
    public static void reset() {
        fillNext = false;
    }

    /**
     * Used by the stand-in ad classes when a load starts: true when this load fills; it uses up
     * the test's fillNextLoad().
     */
    public static boolean takeFill() {
        boolean fill = fillNext;
        fillNext = false;
        return fill;
    }

    /** Used by the stand-in ad classes: the error a load reports when nothing fills it. */
    public static LoadAdError noFill() {
        return new LoadAdError("No fill.");
    }

    /** Used by the stand-in ad classes: SDK callbacks arrive later, on the main thread. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
