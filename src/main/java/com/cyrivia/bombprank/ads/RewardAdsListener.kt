package com.cyrivia.bombprank.ads

/** Told by RewardAdsManager how a rewarded ad ends. */
interface RewardAdsListener {
    fun onRewardAdDismissed()

    fun onLoadFailOrShowFail()
}
