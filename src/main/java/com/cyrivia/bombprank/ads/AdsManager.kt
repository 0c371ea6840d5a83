/*
 * Holds at most one loaded interstitial and decides when it may appear. loadAds fills the private
 * slot with one request at a time, and skips while an ad is held or a request is pending. showAds
 * and showSplashAds take the held ad; show empties the slot, calls onWaitAds, and when the ad
 * closes records adsType and lastTimeShowAds, reloads and calls onAdDismissed. Those two fields
 * set the gap that getDistanceTimeShowAds gives the next showAds. The public flags start at the
 * defaults below and are plain mutable globals that other code overwrites.
 */
package com.cyrivia.bombprank.ads

import android.app.Activity
import android.content.Context
import com.cyrivia.bombprank.MyApplication
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.screen.premium.BillingClientSetup
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.SharePrefs
import com.cyrivia.bombprank.utils.Utils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The interstitial ads and the flags that Remote Config sets for every ad (SplashActivity's
 * loadDataRemoteConfig). Times are in seconds.
 */
object AdsManager {
    const val FORMAT_NATIVE = "native"

    /** Native ad units by their string resource, for the click events. */
    val NATIVE_AD_UNIT_NAMES: Map<Int, String> = mapOf(
        R.string.bomb_native_intro_id to "bomb_native_intro_id",
        R.string.bomb_native_language_id to "bomb_native_language_id",
        R.string.bomb_native_permission_id to "bomb_native_permission_id",
        R.string.bomb_native_backpack_id to "bomb_native_backpack_id",
        R.string.bomb_native_time_bomb_id to "bomb_native_time_bomb_id",
        R.string.bomb_native_apply_crack_id to "bomb_native_apply_crack_id",
        R.string.bomb_native_apply_effect_id to "bomb_native_apply_effect_id",
        R.string.bomb_native_electric_touch_id to "bomb_native_electric_touch_id",
        R.string.bomb_native_gun_id to "bomb_native_gun_id",
        R.string.bomb_native_real_gun_id to "bomb_native_real_gun_id",
        R.string.bomb_native_light_saber_id to "bomb_native_light_saber_id"
    )

    /**
     * Every switch starts true except IsShowOpenSplashAds and the two CTA-at-bottom flags; within
     * this object only IsShowInterAds, IsShowInterSplashAds and IsShowInterByTime are read.
     */
    var IsShowBannerAds = true
    var IsShowCollapseAds = true
    var IsShowCollapseAdsVer46 = true
    var IsShowInterAds = true
    var IsShowOpenAds = true
    var IsShowNativeLanguageAds = true
    var IsShowNativeAds = true
    var IsShowLoadingAds = true
    var IsShowRewardAds = true
    var IsShowCollapseBannerHomeAds = true
    var IsShowCollapseBannerTimeBombAds = true
    var IsShowCollapseBannerApplyCrackAds = true
    var IsShowCollapseBannerApplyEffectAds = true
    var IsShowCollapseBannerCrackScreenAds = true
    var IsShowCollapseBannerGunAds = true
    var IsShowCollapseBannerRealGunAds = true
    var IsShowCollapseBannerPlayBombAds = true
    var IsShowCollapseBannerSettingAds = true
    var IsShowCollapseBannerTaserGunAds = true
    var IsShowCollapseBannerPlayTaserGunAds = true
    var IsShowCollapseBannerElectricTouchAds = true
    var IsShowCollapseBannerLightSaberAds = true
    var IsShowCollapseBannerPlayLightSaberAds = true
    var IsShowNativeTimeBombAds = true
    var IsShowNativeApplyCrackAds = true
    var IsShowNativeApplyEffectAds = true
    var IsShowNativeCrackScreenAds = true
    var IsShowNativeGunAds = true
    var IsShowNativeRealGunAds = true
    var IsShowNativePlayBombAds = true
    var IsShowNativeSettingAds = true
    var IsShowNativeTaserGunAds = true
    var IsShowNativePlayTaserGunAds = true
    var IsShowNativeElectricTouchAds = true
    var IsShowNativeLightSaberAds = true
    var IsShowNativePlayLightSaberAds = true
    var IsShowInterSplashAds = true
    var IsShowOpenSplashAds = false
    var IsShowInterByTime = true
    var IsShowAdsWhenNextTwoScreenIntro = true
    var IsShowAdsWhenClickButtonBack = true
    var IsShowPermissionScreenAfterLanguage = true
    var IsCTAButtonInNativeLanguageAdsAtBottom = false
    var IsShowNativeMediumLanguageAds = true
    var IsCTAButtonInNativeIntroAdsAtBottom = false
    var IsNativeIntroAdsSizeMedium = true
    var IsPlayButtonBlueOrYellow = true
    var IsShowRewardDialogNoMoreBullet = true
    var IsShowRewardDialogNoMoreBulletVer46 = true
    var IsShowAllInterFromVer42 = true
    var IsShowIntroNative = true
    var IsShowPermissionNative = true
    var IsShowNativeBackgroundApplySuccessAds = true
    var IsShowNewLayoutLanguageScreen = true
    var IsShowNewLayoutIntroScreen = true
    var IsShowNewLayoutPermissionScreen = true

    /** False while an app-open ad is on screen (AppOpenManager). */
    var IsReadyShowOpenAds = true

    /**
     * Both gaps are in seconds. Example: an interstitial that closed at t=1000 sets adsType to
     * TYPE_ADS_INTER, so showAds at t=1020 needs the same-kind gap of 30 and shows nothing (20 <
     * 30); had the last ad been an open ad, the 15-second gap would let it show.
     */
    var distanceTimeShowSameAds = 30
    var distanceTimeShowOtherAds = 15
    var numberOfClickButton = 1
    var distancePositionRewardAds = 3
    var styleIntro = 0
    var ruleInter = 0
    var maxAdClickEventCountForOneSessionPerUser = 3
    var currentNativeAdClickEventCount = 0

    /** The kind of the last full-screen ad shown: Constants.TYPE_ADS_OPEN or TYPE_ADS_INTER. */
    var adsType = 0

    /** When the last full-screen ad closed, in seconds. */
    var lastTimeShowAds: Long = 0

    /**
     * Holds one ready ad. show empties it before displaying, so no ad is shown twice and loadAds
     * can fetch the next; isLoading stops a second request while one is pending.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var isLoading = false

    /** The minimum gap before the next full-screen ad: after one of the same kind, or of the other. */
    fun getDistanceTimeShowAds(isSameAds: Boolean): Long =
        (if (isSameAds) distanceTimeShowSameAds else distanceTimeShowOtherAds).toLong()

    /**
     * All three must hold: the remote switch, the user's ads setting and no premium purchase.
     */
    private fun canShowAds(context: Context): Boolean =
        IsShowInterAds && SharePrefs.isEnableAds(context) && !BillingClientSetup.isUpgraded(context)

    /** Loads the next interstitial unless one is loaded or loading. */
    fun loadAds(activity: Activity) {
        // showAds and every close both call this, and the guard keeps those calls from stacking
        // requests or replacing a ready ad.
        if (!canShowAds(activity) || mInterstitialAd != null || isLoading) return
        isLoading = true
        InterstitialAd.load(activity, activity.getString(R.string.bomb_inters_id), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    isLoading = false
                    mInterstitialAd = ad
                }

                // The slot stays empty and nothing retries here; the next loadAds or showAds call
                // does.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoading = false
                    mInterstitialAd = null
                }
            })
    }

    /**
     * Shows the loaded interstitial when ads are on, the user is not premium and the gap since the
     * last full-screen ad has passed; the listener goes on when it closes, or at once when none shows.
     */
    fun showAds(activity: Activity, listener: AdsListener) {
        val ad = mInterstitialAd
        // True only when the last full-screen ad recorded here was an interstitial, which picks
        // the same-kind gap.
        val gap = getDistanceTimeShowAds(adsType == Constants.TYPE_ADS_INTER)
        // Any failed condition lets the screen go on at once and asks for a load, which loadAds
        // drops if ads are off or one is ready. lastTimeShowAds starts at 0, so the first time
        // check passes; with IsShowInterByTime false the gap is ignored.
        if (ad == null || !canShowAds(activity) || (IsShowInterByTime && now() - lastTimeShowAds < gap)) {
            loadAds(activity)
            listener.onAdDismissed()
            return
        }
        show(activity, ad, listener)
    }

    /** The splash's interstitial; without one the splash goes on at once. */
    fun showSplashAds(activity: Activity, listener: AdsListener) {
        val ad = mInterstitialAd
        // Unlike showAds, no time gap applies here and no load is started when nothing shows.
        if (ad == null || !IsShowInterSplashAds || !canShowAds(activity)) {
            listener.onAdDismissed()
            return
        }
        show(activity, ad, listener)
    }

    private fun show(activity: Activity, ad: InterstitialAd, listener: AdsListener) {
        // Cleared first, so a call made while this ad is up finds no ad and continues at once.
        mInterstitialAd = null
        listener.onWaitAds()
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            // Only a closed ad stamps the time and type; a failed show leaves the previous gap in
            // force.
            override fun onAdDismissedFullScreenContent() {
                adsType = Constants.TYPE_ADS_INTER
                lastTimeShowAds = now()
                // Clears the flag set in onAdShowedFullScreenContent, whichever way the ad ends.
                MyApplication.appOpenManager.isShowingAd = false
                // The next ad is requested before the listener moves the screen on.
                loadAds(activity)
                listener.onAdDismissed()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                MyApplication.appOpenManager.isShowingAd = false
                loadAds(activity)
                listener.onAdDismissed()
            }

            override fun onAdShowedFullScreenContent() {
                MyApplication.appOpenManager.isShowingAd = true
            }
        }
        ad.setOnPaidEventListener {
            // Each paid event passes its value in micros together with its currency.
            Utils.setTrackRevenueByAdjust(it.valueMicros, it.currencyCode)
        }
        ad.show(activity)
    }

    /**
     * Whole seconds, the unit of lastTimeShowAds and of both gap settings.
     */
    private fun now() = System.currentTimeMillis() / 1000
}
