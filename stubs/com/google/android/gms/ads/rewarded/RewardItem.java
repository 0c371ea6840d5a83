// Stand-in for Google Mobile Ads (AdMob): the reward a rewarded ad grants (the stand-in's is
// amount 1, type "reward").
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

public interface RewardItem {
    int getAmount();

    @NonNull
    String getType();
}
