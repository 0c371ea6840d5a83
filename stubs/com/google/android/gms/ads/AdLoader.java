// Stand-in for Google Mobile Ads (AdMob): the native ad loader. No ad network here: loadAd answers
// "no fill" (the AdListener's onAdFailedToLoad, posted on the main thread) unless a test called
// AdsStandIn.fillNextLoad(); then the OnNativeAdLoadedListener gets the plain-text test ad
// (StandInNativeAd, headline "Test ad").
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.StandInNativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        boolean fill = AdsStandIn.takeFill();
        Log.i("Ads", "AdLoader.loadAd " + adUnitId + (fill ? " (test fill)" : " (no fill)"));
        AdsStandIn.post(() -> {
            if (fill) {
                nativeAdListener.onNativeAdLoaded(new StandInNativeAd());
            } else {
                adListener.onAdFailedToLoad(AdsStandIn.noFill());
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(@NonNull Context context, @NonNull String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) {
            this.adListener = listener;
            return this;
        }

        @NonNull
        public Builder withNativeAdOptions(@NonNull NativeAdOptions options) {
            // The options are dropped here; the real loader applies them to its requests.
            return this;
        }

        @NonNull
        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
