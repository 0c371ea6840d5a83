// Stand-in for Google Mobile Ads (AdMob): the media (main image or video) of a native ad. The
// stand-in's test native ad has neither image nor video.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface MediaContent {
    float getAspectRatio();

    boolean hasVideoContent();

    @Nullable
    Drawable getMainImage();
}
