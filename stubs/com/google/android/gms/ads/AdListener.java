// Stand-in for Google Mobile Ads (AdMob): banner and native ad events; every method is empty, the
// app overrides the ones it wants.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(@NonNull LoadAdError adError) {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
