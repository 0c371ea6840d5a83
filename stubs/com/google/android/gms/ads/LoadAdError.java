// Stand-in for Google Mobile Ads (AdMob): the error a failed load reports (the stand-in's loads
// fail with code 3, "No fill.", unless a test called AdsStandIn.fillNextLoad()).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }

    @NonNull
    @Override
    public String toString() {
        return "LoadAdError{code=" + getCode() + ", message='" + getMessage() + "', domain='" + getDomain() + "'}";
    }
}
