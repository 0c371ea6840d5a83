// Stand-in for Google Mobile Ads (AdMob): the base of the full-screen ads' load callbacks. The
// stand-in calls onAdFailedToLoad (no fill) or, after AdsStandIn.fillNextLoad(), onAdLoaded, posted
// on the main thread.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(@NonNull AdT ad) {}

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {}
}
