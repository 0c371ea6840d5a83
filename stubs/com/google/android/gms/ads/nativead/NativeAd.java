// Stand-in for Google Mobile Ads (AdMob): a native ad's assets. No ad network here; the only native
// ads are the stand-in's plain-text test ad (StandInNativeAd), handed out by AdLoader after
// AdsStandIn.fillNextLoad().
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.OnPaidEventListener;

public abstract class NativeAd {
    @Nullable
    public abstract String getHeadline();

    @Nullable
    public abstract String getBody();

    @Nullable
    public abstract String getCallToAction();

    @Nullable
    public abstract String getAdvertiser();

    @Nullable
    public abstract String getStore();

    @Nullable
    public abstract Image getIcon();

    public abstract void setOnPaidEventListener(@Nullable OnPaidEventListener listener);

    /** An image asset of a native ad. */
    public abstract static class Image {
        @Nullable
        public abstract Drawable getDrawable();
    }

    /** Told when AdLoader has loaded a native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
