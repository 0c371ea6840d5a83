// Stand-in for Google Mobile Ads (AdMob), not part of the real SDK: the plain-text native ad that
// AdLoader hands out when a test called AdsStandIn.fillNextLoad() (headline "Test ad").
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.OnPaidEventListener;

public final class StandInNativeAd extends NativeAd {
    @NonNull
    @Override
    public String getHeadline() {
        return "Test ad";
    }

    @NonNull
    @Override
    public String getBody() {
        return "A stand-in native ad: there is no ad network here.";
    }

    @NonNull
    @Override
    public String getCallToAction() {
        return "Open";
    }

    @NonNull
    @Override
    public String getAdvertiser() {
        return "Test advertiser";
    }

    @Nullable
    @Override
    public String getStore() {
        return null;
    }

    @Nullable
    @Override
    public Image getIcon() {
        return null;
    }

    /** No ad is paid for here, so the listener is never called. */
    @Override
    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
    }
}
