// Stand-in for Google Mobile Ads (AdMob): the banner view. No ad network here: loadAd answers
// "no fill" (onAdFailedToLoad, code 3, posted on the main thread) unless a test called
// AdsStandIn.fillNextLoad(); then it shows a plain "Test ad" banner and calls onAdLoaded and
// onAdImpression.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdView extends FrameLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;
    private int loadGeneration;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // A layout may give the size and unit as app:adSize / app:adUnitId (when the app
            // declares those attributes).
            AdSize size = AdSize.fromXmlName(readAttribute(attrs, "adSize"));
            if (size != null) adSize = size;
            String unit = readAttribute(attrs, "adUnitId");
            if (unit != null) adUnitId = unit;
        }
    }

    private String readAttribute(AttributeSet attrs, String name) {
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) {
            try {
                return getResources().getString(resId);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return attrs.getAttributeValue(APP_NS, name);
    }

    public void setAdSize(@NonNull AdSize adSize) {
        this.adSize = adSize;
    }

    @Nullable
    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The ad unit id; "" until one is set. */
    @NonNull
    public String getAdUnitId() {
        return adUnitId == null ? "" : adUnitId;
    }

    public void setAdListener(@Nullable AdListener adListener) {
        this.adListener = adListener;
    }

    @Nullable
    public AdListener getAdListener() {
        return adListener;
    }

    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    @Nullable
    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        if (adSize == null || adUnitId == null || adUnitId.isEmpty()) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        final boolean fill = AdsStandIn.takeFill();
        final int generation = ++loadGeneration;
        Log.i("Ads", "AdView.loadAd " + adUnitId + " " + adSize + (fill ? " (test fill)" : " (no fill)"));
        AdsStandIn.post(() -> {
            if (destroyed || generation != loadGeneration) return;
            // The listener is read when the answer arrives, so one set after loadAd still hears it.
            AdListener listener = adListener;
            if (fill) {
                showTestBanner();
                if (listener != null) {
                    listener.onAdLoaded();
                    listener.onAdImpression();
                }
            } else if (listener != null) {
                listener.onAdFailedToLoad(AdsStandIn.noFill());
            }
        });
    }

    private void showTestBanner() {
        removeAllViews();
        TextView banner = new TextView(getContext());
        banner.setText("Test ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.DKGRAY);
        banner.setBackgroundColor(Color.LTGRAY);
        int width = adSize.getWidth() > 0 ? adSize.getWidthInPixels(getContext()) : LayoutParams.MATCH_PARENT;
        addView(banner, new LayoutParams(width, adSize.getHeightInPixels(getContext()), Gravity.CENTER));
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
