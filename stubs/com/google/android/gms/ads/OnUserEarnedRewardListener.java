// Stand-in for Google Mobile Ads (AdMob): told when a rewarded ad grants its reward (the stand-in's
// filled rewarded ad grants one before it is dismissed).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(@NonNull RewardItem rewardItem);
}
