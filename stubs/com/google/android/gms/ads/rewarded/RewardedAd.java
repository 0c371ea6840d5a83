// Stand-in for Google Mobile Ads (AdMob): the rewarded ad. No ad network here: load answers "no
// fill" (onAdFailedToLoad, posted on the main thread) unless a test called
// AdsStandIn.fillNextLoad(); a filled ad's show(Activity, listener) reports showed and impression,
// then (posted) grants a RewardItem to the listener and reports dismissed. Nothing is drawn on
// screen.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAdStandIn {
    /**
     * Has no amount or type, unlike the real SDK's RewardItem.
     */
    private static final RewardItem REWARD = new RewardItem() {};

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest request,
            @NonNull RewardedAdLoadCallback loadCallback) {
        load("RewardedAd", adUnitId, RewardedAd::new, loadCallback);
    }

    public void show(@Nullable Activity activity, @NonNull OnUserEarnedRewardListener rewardListener) {
        show(activity, () -> rewardListener.onUserEarnedReward(REWARD));
    }
}
