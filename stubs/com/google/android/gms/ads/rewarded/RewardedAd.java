// Stand-in for Google Mobile Ads (AdMob): the rewarded ad. No ad network here: load answers "no
// fill" (onAdFailedToLoad, code 3, posted on the main thread) unless a test called
// AdsStandIn.fillNextLoad(); a filled ad's show(Activity, listener) reports showed and impression,
// then (posted) grants RewardItem(1, "reward") to the listener and reports dismissed. Nothing is
// drawn on screen.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @NonNull
        @Override
        public String getType() {
            return "reward";
        }

        @NonNull
        @Override
        public String toString() {
            return "RewardItem{1 reward}";
        }
    };

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest request,
            @NonNull RewardedAdLoadCallback loadCallback) {
        boolean fill = AdsStandIn.takeFill();
        Log.i("Ads", "RewardedAd.load " + adUnitId + (fill ? " (test fill)" : " (no fill)"));
        AdsStandIn.post(() -> {
            if (fill) {
                loadCallback.onAdLoaded(new RewardedAd(adUnitId));
            } else {
                loadCallback.onAdFailedToLoad(AdsStandIn.noFill());
            }
        });
    }

    @NonNull
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    @Nullable
    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setOnPaidEventListener(@Nullable OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    @Nullable
    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void show(@Nullable Activity activity, @NonNull OnUserEarnedRewardListener rewardListener) {
        boolean again = shown;
        if (activity != null) shown = true;
        AdsStandIn.showFullScreen(activity, fullScreenContentCallback, again,
                () -> rewardListener.onUserEarnedReward(REWARD));
    }
}
