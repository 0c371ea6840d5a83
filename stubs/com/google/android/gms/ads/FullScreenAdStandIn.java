// Stand-in for Google Mobile Ads (AdMob): what the stand-in full-screen ads (app open, interstitial,
// rewarded) share; not a class of the real SDK. Their load answers "no fill" (onAdFailedToLoad,
// posted on the main thread) unless a test called AdsStandIn.fillNextLoad(). Nothing is drawn on
// screen.
package com.google.android.gms.ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.function.Supplier;

public abstract class FullScreenAdStandIn {
    private FullScreenContentCallback fullScreenContentCallback;

    protected static <AdT> void load(String kind, String adUnitId, Supplier<AdT> ad,
            @NonNull AdLoadCallback<AdT> loadCallback) {
        boolean fill = AdsStandIn.takeFill();
        Log.i("Ads", kind + ".load " + adUnitId + (fill ? " (test fill)" : " (no fill)"));
        AdsStandIn.post(() -> {
            if (fill) {
                loadCallback.onAdLoaded(ad.get());
            } else {
                loadCallback.onAdFailedToLoad(AdsStandIn.noFill());
            }
        });
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Kotlin's fullScreenContentCallback property needs it. */
    @Nullable
    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    /** No ad is paid for here, so the listener is never called. */
    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
    }

    /**
     * Reports onAdShowedFullScreenContent and onAdImpression at once, then, posted, runs
     * beforeDismiss (the reward, when there is one) and reports onAdDismissedFullScreenContent.
     */
    protected void show(@Nullable Activity activity, @Nullable Runnable beforeDismiss) {
        // Needs a callback set; the real SDK shows without one.
        FullScreenContentCallback callback = fullScreenContentCallback;
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        // Dismissed at once here; the real SDK waits for the user.
        AdsStandIn.post(() -> {
            if (beforeDismiss != null) beforeDismiss.run();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
