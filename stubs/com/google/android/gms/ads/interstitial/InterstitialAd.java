// Stand-in for Google Mobile Ads (AdMob): the interstitial ad. No ad network here: load answers
// "no fill" (onAdFailedToLoad, posted on the main thread) unless a test called
// AdsStandIn.fillNextLoad(); a filled ad's show(Activity) reports showed and impression, then
// (posted) dismissed. Nothing is drawn on screen.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

public class InterstitialAd extends FullScreenAdStandIn {
    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest request,
            @NonNull InterstitialAdLoadCallback loadCallback) {
        load("InterstitialAd", adUnitId, InterstitialAd::new, loadCallback);
    }

    public void show(@Nullable Activity activity) {
        show(activity, null);
    }
}
