// Stand-in for Google Mobile Ads (AdMob), not part of the real SDK: the plain-text native ad that
// AdLoader hands out when a test called AdsStandIn.fillNextLoad() (headline "Test ad"). Tests may
// also build one to give to a native template directly.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;

public final class StandInNativeAd extends NativeAd {
    private static final MediaContent NO_MEDIA = new MediaContent() {
        @Override
        public float getAspectRatio() {
            return 16f / 9f;
        }

        @Override
        public boolean hasVideoContent() {
            return false;
        }

        @Nullable
        @Override
        public Drawable getMainImage() {
            return null;
        }
    };

    private final String headline;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    public StandInNativeAd() {
        this("Test ad", "A stand-in native ad: there is no ad network here.", "Open", "Test advertiser");
    }

    public StandInNativeAd(@NonNull String headline, @NonNull String body, @NonNull String callToAction,
            @NonNull String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
    }

    @NonNull
    @Override
    public String getHeadline() {
        return headline;
    }

    @NonNull
    @Override
    public String getBody() {
        return body;
    }

    @NonNull
    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @NonNull
    @Override
    public String getAdvertiser() {
        return advertiser;
    }

    @Nullable
    @Override
    public String getStore() {
        return null;
    }

    @Nullable
    @Override
    public String getPrice() {
        return null;
    }

    @Nullable
    @Override
    public Double getStarRating() {
        return null;
    }

    @Nullable
    @Override
    public Image getIcon() {
        return null;
    }

    @NonNull
    @Override
    public MediaContent getMediaContent() {
        return NO_MEDIA;
    }

    @Override
    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
