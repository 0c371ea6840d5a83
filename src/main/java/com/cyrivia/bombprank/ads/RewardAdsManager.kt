package com.cyrivia.bombprank.ads

import android.app.Activity
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.utils.Utils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/** The rewarded ads that unlock items, refill ammunition and buy backgrounds. */
object RewardAdsManager {
    private var mRewardedAd: RewardedAd? = null

    private fun load(activity: Activity, onLoaded: (RewardedAd) -> Unit, onFailed: () -> Unit) {
        RewardedAd.load(activity, activity.getString(R.string.bomb_reward_ads_id), AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) = onLoaded(ad)

                override fun onAdFailedToLoad(error: LoadAdError) = onFailed()
            })
    }

    /** Loads a rewarded ad ahead, so the next request shows at once. */
    fun loadRewardAds(activity: Activity) {
        if (mRewardedAd == null) load(activity, { mRewardedAd = it }, {})
    }

    /**
     * Shows a rewarded ad (the loaded one, or one loaded now): [earned] hears of the reward and
     * [listener] of the close; a load or show that fails tells [listener] so.
     */
    fun showRewardAds(activity: Activity, earned: OnUserEarnedRewardListener, listener: RewardAdsListener) {
        val ad = mRewardedAd
        mRewardedAd = null
        if (ad != null) show(activity, ad, earned, listener)
        else load(activity, { show(activity, it, earned, listener) }, { listener.onLoadFailOrShowFail() })
    }

    private fun show(activity: Activity, ad: RewardedAd, earned: OnUserEarnedRewardListener, listener: RewardAdsListener) {
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                loadRewardAds(activity)
                listener.onRewardAdDismissed()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                loadRewardAds(activity)
                listener.onLoadFailOrShowFail()
            }
        }
        ad.setOnPaidEventListener {
            Utils.setTrackRevenueByAdjust(it.valueMicros, it.currencyCode)
        }
        ad.show(activity, earned)
    }
}
