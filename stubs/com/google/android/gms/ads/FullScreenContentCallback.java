// Stand-in for Google Mobile Ads (AdMob): events of a full-screen ad being shown; every method is
// empty, the app overrides the ones it wants.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {}

    public void onAdImpression() {}

    public void onAdShowedFullScreenContent() {}
}
