// Stand-in for Google Mobile Ads (AdMob): the error a failed load reports (the stand-in's loads
// fail with "No fill." unless a test called AdsStandIn.fillNextLoad()).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError extends AdError {
    public LoadAdError(@NonNull String message) {
        super(message);
    }
}
