// Stand-in for Google Mobile Ads (AdMob): the banner view. No ad network here: loadAd answers
// "no fill" (onAdFailedToLoad, posted on the main thread) unless a test called
// AdsStandIn.fillNextLoad(); then it shows a plain "Test ad" banner and calls onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public void setAdSize(@NonNull AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @NonNull
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(@Nullable AdListener adListener) {
        this.adListener = adListener;
    }

    /** Kotlin's adListener property needs it. */
    @Nullable
    public AdListener getAdListener() {
        return adListener;
    }

    /** No ad is paid for here, so the listener is never called. */
    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        // Unlike the real AdView, which throws when the ad size or unit ID is unset, nothing is
        // checked here.
        final boolean fill = AdsStandIn.takeFill();
        Log.i("Ads", "AdView.loadAd " + adUnitId + " " + adSize + (fill ? " (test fill)" : " (no fill)"));
        AdsStandIn.post(() -> {
            // The listener is read when the answer arrives, so one set after loadAd still hears it.
            if (fill) {
                showTestBanner();
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(AdsStandIn.noFill());
            }
        });
    }

    private void showTestBanner() {
        TextView banner = new TextView(getContext());
        banner.setText("Test ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.DKGRAY);
        banner.setBackgroundColor(Color.LTGRAY);
        addView(banner, new LayoutParams(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()),
                Gravity.CENTER));
    }
}
