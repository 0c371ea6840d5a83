// Stand-in for Google Mobile Ads (AdMob): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidthInPixels(@NonNull Context context) {
        return toPixels(context, width);
    }

    public int getHeightInPixels(@NonNull Context context) {
        return toPixels(context, height);
    }

    /**
     * An anchored adaptive banner as wide as asked. The stand-in's height rule: 50 dp below
     * 468 dp of width, 60 dp below 728 dp, 90 dp from 728 dp on.
     */
    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
        int height = width >= 728 ? 90 : width >= 468 ? 60 : 50;
        return new AdSize(width, height);
    }

    private static int toPixels(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    @NonNull
    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
