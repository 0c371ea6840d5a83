/*
 * Runs the app's start screen: it plays an intro video and sound, then either asks for
 * notification permission or goes straight to loading. Loading first gathers ad consent through
 * the User Messaging Platform. It then fetches Firebase Remote Config, copies the values into
 * static fields of AdsManager and Constants, and seeds the local database. After the
 * update-version dialog it shows the splash ad, and that ad's dismissal starts the next screen.
 * Two AtomicBoolean guards let the config step and the Mobile Ads start run once each, even though
 * consent can answer several times. The order matters: remote values are read only after
 * fetchAndActivate completes, and the update dialog comes after they are copied.
 */
package com.cyrivia.bombprank.screen.splash

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.cyrivia.bombprank.MyApplication
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.ads.AdsListener
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.ads.RewardAdsManager
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.database.dataclass.CrackScreen
import com.cyrivia.bombprank.database.dataclass.ElectricTouch
import com.cyrivia.bombprank.database.dataclass.LightSaber
import com.cyrivia.bombprank.database.dataclass.RealGun
import com.cyrivia.bombprank.database.dataclass.TaserGun
import com.cyrivia.bombprank.database.dataclass.TimeBomb
import com.cyrivia.bombprank.extension.getPlayerHelper
import com.cyrivia.bombprank.extension.isNotificationPermissionGranted
import com.cyrivia.bombprank.extension.requestNotificationPermission
import com.cyrivia.bombprank.extension.showUpdateVersionDialog
import com.cyrivia.bombprank.utils.Constants
import com.cyrivia.bombprank.utils.PlayerHelper
import com.cyrivia.bombprank.utils.Settings
import com.cyrivia.bombprank.utils.Utils
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Splash activity that also serves as the AdsListener for the splash ad, so AdsManager calls back
 * into onAdDismissed to move on to the next screen.
 */
class SplashActivity : AppCompatActivity(), AdsListener {

    /**
     * Assigned only inside the consent callback in loadSplash. loadDataRemoteConfig reads it only
     * from the fetch listener registered right after that assignment, so that path never reads it
     * before it is set.
     */
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * Set by the first initializeMobileAdsSdk call. Later calls see true and return without
     * starting the SDK or ad loads again.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Set by the first consent callback that reaches loadSplash's block, so Remote Config setup,
     * the update dialog and the splash ad are started only once per activity instance.
     */
    private val isSplashLoadCalled = AtomicBoolean(false)
    /**
     * Set in initView, which onCreate calls before any lifecycle callback that uses it. onPause,
     * onResume and onDestroy all depend on that order, because an uninitialized lateinit would
     * throw there.
     */
    private lateinit var mPlayerHelper: PlayerHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, which looks up the VideoView with findViewById.
        setContentView(R.layout.activity_splash)
        initView()
        // Permission is asked here only when it is missing and Constants.IsShowPermissionScreen is
        // false. For example, if permission is already granted, loadSplash runs at once; if it is
        // missing and the flag is true, loadSplash runs without asking. The flag is written later
        // by loadDataRemoteConfig, so this branch sees whatever value Constants holds when the
        // activity is created.
        if (!isNotificationPermissionGranted() && !Constants.IsShowPermissionScreen) {
            // Loading continues from onRequestPermissionsResult once the system dialog answers.
            requestNotificationPermission()
        } else {
            loadSplash()
        }
    }

    /**
     * Starts the intro sound and video as soon as the screen is created, before consent or config
     * work begins, so they play during the waits that follow.
     */
    private fun initView() {
        mPlayerHelper = getPlayerHelper()
        // The helper keeps the player that onPause, onResume and onDestroy later pause, resume and
        // stop.
        mPlayerHelper.playSound(R.raw.sound_intro_splash, true)
        val videoSplash: VideoView = findViewById(R.id.videoSplash)
        videoSplash.setVideoURI(
            Uri.parse("android.resource://" + packageName + "/" + R.raw.vid_intro_splash)
        )
        // The video plays through once and then stays on its last frame, while the sound is
        // handled separately by the player helper.
        videoSplash.setOnPreparedListener { mp: MediaPlayer -> mp.setLooping(false) }
        // Playback starts here and is started again in onResume, which follows onCreate on first
        // launch.
        videoSplash.start()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The code must match the one requestNotificationPermission sends, or the splash never
        // continues.
        if (requestCode == Constants.NOTIFICATION_REQUEST_CODE) {
            // Any non-empty result continues loading, so both a grant and a denial lead to
            // loadSplash. An empty result array, which the system can return when the request is
            // interrupted, leaves the splash waiting.
            if (grantResults.isNotEmpty()) loadSplash()
        }
    }

    /**
     * Called from onCreate or from the permission result. It hands the rest of the start-up to the
     * consent callback, then to the Remote Config fetch, then to the update dialog and the delayed
     * splash ad.
     */
    private fun loadSplash() {
        // This callback can run up to three times: from the immediate canRequestAds check, from
        // the form callback and from the error callback.
        requestConsentForm(this) {
            // Consent can answer more than once; the config, the dialog and the splash ad run once.
            if (isSplashLoadCalled.getAndSet(true)) return@requestConsentForm
            // Remote Config is created inside the guarded block, so the lateinit field is written
            // once per activity instance.
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // With a 10-second minimum interval, a second launch within 10 seconds of the last
            // fetch reuses the cached values instead of contacting the server.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10).build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            // The XML defaults supply the value of any key that the server does not send.
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            // The listener runs on success and on failure alike, so the splash continues even
            // offline. Because it is registered with the activity, the Tasks API drops it if the
            // activity stops first.
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this@SplashActivity) {
                // On a failed fetch, the reads below return the last activated values or the XML
                // defaults.
                loadDataRemoteConfig()
                // showAds runs only when the update-version extension calls this callback. That
                // dialog reads the version codes just copied into Constants by
                // loadDataRemoteConfig.
                this@SplashActivity.showUpdateVersionDialog {
                    showAds()
                }
            }
        }
    }

    /**
     * Asks UMP for the current consent state and shows the form when one is required. It then
     * calls onConsentLoaded whatever the outcome, and starts the Mobile Ads SDK only on paths
     * where canRequestAds is true.
     */
    private fun requestConsentForm(activity: Activity, onConsentLoaded: () -> Unit) {

        // Create a ConsentRequestParameters object.
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("599535D37D8DC44F8AAAE063B7291038")
            .build()
        // The request is built without a debug setting and marks the user as not under the age of
        // consent.
        val params =
            ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        // Consent information persists across sessions, which is why canRequestAds can already be
        // true before the update below returns.
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

        // The update is asynchronous. The first lambda runs when the state was refreshed, and the
        // second when the refresh failed.
        consentInformation.requestConsentInfoUpdate(activity, params, {
            // The consent information state was updated.
            // You are now ready to check if a form is available.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                // The form callback gets a nullable FormError. A null error, meaning the form was
                // shown or not needed, is still logged, as "null: null".
                Log.w(
                    "00000000",
                    "loadAndShowConsentFormIfRequired:  " + (String.format(
                        "%s: %s",
                        it?.errorCode,
                        it?.message
                    ))
                )
                // Loading continues before the ad check, so Remote Config and the update dialog
                // proceed even when ads may not be requested.
                onConsentLoaded()
                // The SDK starts only when consent allows ads. When it does not, no ad is loaded
                // from this path.
                if (consentInformation.canRequestAds()) {
                    initializeMobileAdsSdk()
                }
            }
        }, { consentError: FormError ->
            Log.w(
                "00000000",
                "requestConsentError:  " + String.format(
                    "%s: %s",
                    consentError.errorCode,
                    consentError.message
                ) + "   " + consentInformation.canRequestAds()
            )
            // A failed consent refresh still lets the splash continue. The Mobile Ads SDK is not
            // started from here, though the immediate check below may already have started it.
            onConsentLoaded()
        })

        // When consent from an earlier session already allows ads, loading starts at once, without
        // waiting for the update callback. onConsentLoaded can then also run again from the
        // callbacks above, where loadSplash lets only the first call through.
        if (consentInformation.canRequestAds()) {
            // Called before the SDK start so that the config fetch is not held up by the ad
            // initialization.
            onConsentLoaded()
            initializeMobileAdsSdk()
        }

    }

    /**
     * Entry point for starting ads, reachable from two places in requestConsentForm and guarded so
     * only the first caller proceeds.
     */
    private fun initializeMobileAdsSdk() {
        // Both the consent callback and the immediate check in requestConsentForm can reach
        // here. getAndSet makes sure the Mobile Ads SDK and the ad loads start only once per
        // activity instance.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        initData()
    }

    /**
     * Starts the Mobile Ads SDK and waits for its completion callback, because the ad loads inside
     * it need an initialized SDK.
     */
    private fun initData() {
        // The lambda runs once all adapters have reported their status or the SDK's own
        // initialization timeout has passed.
        MobileAds.initialize(this) { initializationStatus ->
            val statusMap = initializationStatus.adapterStatusMap
            // Logs each mediation adapter's description and latency, which helps when an adapter
            // fails to start.
            for (adapterClass in statusMap.keys) {
                // The key comes from the map's own key set, so this lookup finds an entry, which
                // the !! below relies on.
                val status = statusMap[adapterClass]
                val msg = String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass,
                    status!!.description,
                    status.latency
                )
                Log.d("8888888888", msg)
            }
            // Resets the shared Utils.onShow flag before the first ad loads are started.
            Utils.onShow = false
            // Sends the fixed event token once per activity instance, since initializeMobileAdsSdk
            // lets only one call reach this point.
            Utils.setTrackEventByAdjust("nk1iu7")
            // Starts three separate loads: AdsManager's ads, the app-open ad held by
            // MyApplication, and the rewarded ads.
            AdsManager.loadAds(this)
            MyApplication.appOpenManager.fetchAd()
            RewardAdsManager.loadRewardAds(this)
        }
    }

    /**
     * Copies every Remote Config value into static fields of AdsManager and Constants for later
     * screens, then seeds the local database tables. It runs on the main thread inside the fetch
     * listener. Keys absent from both the server and the defaults read as 0 from getLong and false
     * from getBoolean.
     */
    private fun loadDataRemoteConfig() {
        // getLong values are narrowed with toInt, which keeps only the low 32 bits. For example,
        // 4294967297 becomes 1, while ordinary small values such as 30 pass through unchanged.
        AdsManager.distanceTimeShowSameAds = mFirebaseRemoteConfig.getLong("distance_time_show_same_ads").toInt()
        AdsManager.distanceTimeShowOtherAds = mFirebaseRemoteConfig.getLong("distance_time_show_other_ads").toInt()
        // The boolean switches below each turn one ad placement or format on or off for the rest
        // of the session.
        AdsManager.IsShowBannerAds = mFirebaseRemoteConfig.getBoolean("is_show_banner_ads")
        AdsManager.IsShowCollapseAds = mFirebaseRemoteConfig.getBoolean("is_show_collapsible_banner_ads")
        AdsManager.IsShowCollapseAdsVer46 = mFirebaseRemoteConfig.getBoolean("is_show_collapsible_banner_ads_ver46")
        AdsManager.IsShowInterAds = mFirebaseRemoteConfig.getBoolean("is_show_inter_ads")
        AdsManager.IsShowOpenAds = mFirebaseRemoteConfig.getBoolean("is_show_open_ads")
        AdsManager.IsShowNativeLanguageAds = mFirebaseRemoteConfig.getBoolean("is_show_native_language")
        AdsManager.IsShowNativeAds = mFirebaseRemoteConfig.getBoolean("is_show_native_ads")
        AdsManager.IsShowLoadingAds = mFirebaseRemoteConfig.getBoolean("is_show_loading_ads")
        AdsManager.IsShowRewardAds = mFirebaseRemoteConfig.getBoolean("is_show_reward_ads")
        AdsManager.IsShowCollapseBannerHomeAds = mFirebaseRemoteConfig.getBoolean("is_show_collapsible_banner_home_ads")
        AdsManager.IsShowCollapseBannerTimeBombAds = mFirebaseRemoteConfig.getBoolean("is_show_collapsible_banner_time_bomb_ads")
        AdsManager.IsShowCollapseBannerApplyCrackAds = mFirebaseRemoteConfig.getBoolean("is_show_collapsible_banner_apply_crack_ads")
        AdsManager.IsShowCollapseBannerApplyEffectAds = mFirebaseRemoteConfig.getBoolean("is_show_collapsible_banner_apply_effect_ads")
        AdsManager.IsShowCollapseBannerCrackScreenAds = mFirebaseRemoteConfig.getBoolean("is_show_collapsible_banner_crack_screen_ads")
        AdsManager.IsShowCollapseBannerGunAds = mFirebaseRemoteConfig.getBoolean("is_show_collapsible_banner_gun_ads")
        AdsManager.IsShowCollapseBannerRealGunAds = mFirebaseRemoteConfig.getBoolean("is_show_collapsible_banner_real_gun_ads")
        AdsManager.IsShowCollapseBannerPlayBombAds = mFirebaseRemoteConfig.getBoolean("is_show_collapsible_banner_play_bomb_ads")
        AdsManager.IsShowCollapseBannerSettingAds = mFirebaseRemoteConfig.getBoolean("is_show_collapsible_banner_setting_ads")
        AdsManager.IsShowCollapseBannerTaserGunAds = mFirebaseRemoteConfig.getBoolean("is_show_collapsible_banner_taser_gun_ads")
        AdsManager.IsShowCollapseBannerPlayTaserGunAds = mFirebaseRemoteConfig.getBoolean("is_show_collapsible_banner_play_taser_gun_ads")
        AdsManager.IsShowCollapseBannerElectricTouchAds = mFirebaseRemoteConfig.getBoolean("is_show_collapsible_banner_electric_touch_ads")
        AdsManager.IsShowCollapseBannerLightSaberAds = mFirebaseRemoteConfig.getBoolean("is_show_collapsible_banner_light_saber_ads")
        AdsManager.IsShowCollapseBannerPlayLightSaberAds = mFirebaseRemoteConfig.getBoolean("is_show_collapsible_banner_play_light_saber_ads")

        // Native ad switches, one per screen, in the same order as the collapsible banner switches
        // above.
        AdsManager.IsShowNativeTimeBombAds = mFirebaseRemoteConfig.getBoolean("is_show_native_time_bomb_ads")
        AdsManager.IsShowNativeApplyCrackAds = mFirebaseRemoteConfig.getBoolean("is_show_native_apply_crack_ads")
        AdsManager.IsShowNativeApplyEffectAds = mFirebaseRemoteConfig.getBoolean("is_show_native_apply_effect_ads")
        AdsManager.IsShowNativeCrackScreenAds = mFirebaseRemoteConfig.getBoolean("is_show_native_crack_screen_ads")
        AdsManager.IsShowNativeGunAds = mFirebaseRemoteConfig.getBoolean("is_show_native_gun_ads")
        AdsManager.IsShowNativeRealGunAds = mFirebaseRemoteConfig.getBoolean("is_show_native_real_gun_ads")
        AdsManager.IsShowNativePlayBombAds = mFirebaseRemoteConfig.getBoolean("is_show_native_play_bomb_ads")
        AdsManager.IsShowNativeSettingAds = mFirebaseRemoteConfig.getBoolean("is_show_native_setting_ads")
        AdsManager.IsShowNativeTaserGunAds = mFirebaseRemoteConfig.getBoolean("is_show_native_taser_gun_ads")
        AdsManager.IsShowNativePlayTaserGunAds = mFirebaseRemoteConfig.getBoolean("is_show_native_play_taser_gun_ads")
        AdsManager.IsShowNativeElectricTouchAds = mFirebaseRemoteConfig.getBoolean("is_show_native_electric_touch_ads")
        AdsManager.IsShowNativeLightSaberAds = mFirebaseRemoteConfig.getBoolean("is_show_native_light_saber_ads")
        AdsManager.IsShowNativePlayLightSaberAds = mFirebaseRemoteConfig.getBoolean("is_show_native_play_light_saber_ads")

        // Switches that decide how the splash ad and interstitial pacing behave.
        AdsManager.IsShowInterSplashAds = mFirebaseRemoteConfig.getBoolean("is_show_inter_splash_ads")
        AdsManager.IsShowOpenSplashAds = mFirebaseRemoteConfig.getBoolean("is_show_open_splash_ads")
        AdsManager.IsShowInterByTime = mFirebaseRemoteConfig.getBoolean("is_show_inter_by_time")
        AdsManager.IsShowAdsWhenNextTwoScreenIntro =
            mFirebaseRemoteConfig.getBoolean("is_show_inter_when_next_two_screen_intro")
        AdsManager.IsShowAdsWhenClickButtonBack = mFirebaseRemoteConfig.getBoolean("is_show_ads_when_click_button_back")
        AdsManager.numberOfClickButton = mFirebaseRemoteConfig.getLong("number_of_click_on_button_2").toInt()
        AdsManager.distancePositionRewardAds = mFirebaseRemoteConfig.getLong("distance_position_reward_ads").toInt()
        // Kept as a Long without narrowing, unlike the integer ad settings above.
        Constants.MAX_TIME_AT_SPLASH = mFirebaseRemoteConfig.getLong("max_time_at_splash")

        // The version codes must be set before showUpdateVersionDialog runs, which loadSplash
        // ensures by calling this method first in the same listener.
        Constants.CURERENT_VERSION_CODE = mFirebaseRemoteConfig.getLong("current_version")
        Constants.MINIMUM_VERSION_CODE = mFirebaseRemoteConfig.getLong("minimum_version")
        Constants.RATING_EXIT_TIMES = mFirebaseRemoteConfig.getLong("show_rating_when_exit_app_times")
        Constants.LINK_PRIVACY = mFirebaseRemoteConfig.getString("privacy_policy_link")
        AdsManager.IsShowPermissionScreenAfterLanguage =
            mFirebaseRemoteConfig.getBoolean("is_show_permission_screen_after_language")
        AdsManager.IsCTAButtonInNativeLanguageAdsAtBottom =
            mFirebaseRemoteConfig.getBoolean("is_cta_button_in_native_language_ads_at_bottom")
        AdsManager.IsShowNativeMediumLanguageAds =
            mFirebaseRemoteConfig.getBoolean("is_show_native_medium_language_ads")
        // The key names are read exactly as stored on the server; renaming one here without
        // changing the server or the defaults XML makes it fall back to its default.
        Constants.linkDomain = mFirebaseRemoteConfig.getString("link_domain")
        AdsManager.styleIntro = mFirebaseRemoteConfig.getLong("style_intro").toInt()
        AdsManager.IsCTAButtonInNativeIntroAdsAtBottom =
            mFirebaseRemoteConfig.getBoolean("is_cta_button_in_native_intro_ads_at_bottom")
        AdsManager.IsNativeIntroAdsSizeMedium = mFirebaseRemoteConfig.getBoolean("is_native_intro_ads_size_medium")
        AdsManager.IsPlayButtonBlueOrYellow = mFirebaseRemoteConfig.getBoolean("is_play_button_blue_or_yellow")
        AdsManager.IsShowRewardDialogNoMoreBullet =
            mFirebaseRemoteConfig.getBoolean("is_show_reward_dialog_khi_het_dan")
        AdsManager.IsShowRewardDialogNoMoreBulletVer46 =
            mFirebaseRemoteConfig.getBoolean("is_show_reward_dialog_no_bullet_ver46")
        Constants.IsUseNumberBulletDefault = mFirebaseRemoteConfig.getBoolean("is_use_number_bullet_default")
        // The default bullet count is narrowed to Int in the same way as the ad settings.
        Constants.default_number_bullets = mFirebaseRemoteConfig.getLong("default_number_bullets").toInt()
        Constants.numberOfFreeTimesToUse = mFirebaseRemoteConfig.getLong("number_of_free_times_to_use_item").toInt()

        // Interstitial rule and layout switches for the intro and permission screens.
        AdsManager.ruleInter = mFirebaseRemoteConfig.getLong("rule_inter").toInt()
        AdsManager.IsShowAllInterFromVer42 = mFirebaseRemoteConfig.getBoolean("is_show_all_inter_from_ver42")
        AdsManager.IsShowIntroNative = mFirebaseRemoteConfig.getBoolean("is_show_intro_native")
        AdsManager.IsShowPermissionNative = mFirebaseRemoteConfig.getBoolean("is_show_permission_native")
        Log.d("====>4444444", "loadDataRemoteConfig: " + AdsManager.IsShowPermissionNative)
        Constants.IsShowNewUIIntro = mFirebaseRemoteConfig.getBoolean("is_show_new_ui_intro")
        // onCreate reads this flag before this method runs, so a new value only affects activities
        // created later in the same process.
        Constants.IsShowPermissionScreen = mFirebaseRemoteConfig.getBoolean("is_show_permission_screen")

        // Reward unlock timers for each item type, each narrowed to Int. Repeated getLong calls in
        // the logs read the same activated value.
        Constants.timeFreeUnlockRewardUseBomb = mFirebaseRemoteConfig.getLong("TimeFreeUnlockRewardUseBomb").toInt()
        Log.d(
            "99977777777",
            "loadDataRemoteConfig: " + mFirebaseRemoteConfig.getLong("TimeFreeUnlockRewardUseBomb").toInt()
        )
        Constants.timeFreeUnlockRewardUseGun = mFirebaseRemoteConfig.getLong("TimeFreeUnlockRewardUseGun").toInt()
        Log.d(
            "99977777777",
            "loadDataRemoteConfig: " + mFirebaseRemoteConfig.getLong("TimeFreeUnlockRewardUseGun").toInt()
        )
        Constants.timeFreeUnlockRewardUseReloadGun =
            mFirebaseRemoteConfig.getLong("TimeFreeUnlockRewardUseReloadGun").toInt()
        Constants.timeFreeUnlockRewardSetBackGround =
            mFirebaseRemoteConfig.getLong("TimeFreeUnlockRewardSetBackGround").toInt()
        AdsManager.IsShowNativeBackgroundApplySuccessAds =
            mFirebaseRemoteConfig.getBoolean("is_show_native_background_successfully_ads")
        Constants.timeFreeUnlockRewardUseLightSaber =
            mFirebaseRemoteConfig.getLong("TimeFreeUnlockRewardUseLightSaber").toInt()
        Constants.timeFreeUnlockRewardUsePlayLightSaber =
            mFirebaseRemoteConfig.getLong("TimeFreeUnlockRewardUsePlayLightSaber").toInt()
        Constants.timeFreeUnlockRewardUseElectric =
            mFirebaseRemoteConfig.getLong("TimeFreeUnlockRewardUseElectric").toInt()
        Constants.timeFreeUnlockRewardUseCrashScreen =
            mFirebaseRemoteConfig.getLong("TimeFreeUnlockRewardUseCrashScreen").toInt()

        Constants.timeFreeUnlockRewardUseTaserGun = mFirebaseRemoteConfig.getLong("TimeFreeUnlockRewardUseTaserGun").toInt()
        Constants.timeFreeUnlockRewardUsePlayTaserGun =
            mFirebaseRemoteConfig.getLong("TimeFreeUnlockRewardUsePlayTaserGun").toInt()
        Log.d("1212222221222", "loadDataRemoteConfig: "+Constants.timeFreeUnlockRewardUsePlayTaserGun)
        // Energy progress values are kept as Long, unlike the reward timers.
        Constants.progressLoadEnergyTaserGun =
            mFirebaseRemoteConfig.getLong("ProgressLoadEnergyTaserGun")
        Constants.progressLoadEnergyLightSaber =
            mFirebaseRemoteConfig.getLong("ProgressLoadEnergyLightSaber")

        // Per-session cap on ad click events, narrowed to Int like the other counts.
        AdsManager.maxAdClickEventCountForOneSessionPerUser =
            mFirebaseRemoteConfig.getLong("max_ad_click_event_count_for_one_session_per_user").toInt()

        Log.d("zzzzzz", "loadDataRemoteConfig: AdsManager.RuleInter: " + AdsManager.ruleInter)
        Log.d("zzzzzz", "loadDataRemoteConfig: AdsManager.NumberOfClickButton: " + AdsManager.numberOfClickButton)
        Log.d("zzzzzz", "loadDataRemoteConfig: AdsManager.DistanceTimeShowSameAds: " + AdsManager.distanceTimeShowSameAds)
        Log.d("zzzzzz", "loadDataRemoteConfig: AdsManager.DistanceTimeShowOtherAds: " + AdsManager.distanceTimeShowOtherAds)

        // Layout switches for the language, intro and permission screens.
        AdsManager.IsShowNewLayoutLanguageScreen = mFirebaseRemoteConfig.getBoolean("is_show_new_layout_language_screen")
        AdsManager.IsShowNewLayoutIntroScreen = mFirebaseRemoteConfig.getBoolean("is_show_new_layout_intro_screen")
        AdsManager.IsShowNewLayoutPermissionScreen = mFirebaseRemoteConfig.getBoolean("is_show_new_layout_permission_screen")

        // Seed the local database with the default items on first launch
        val dbHelper = DBHelper(applicationContext)

        // Each table is seeded only while its count is 0, so rows a user has changed survive later
        // launches. A table that already holds any rows is left as it is.
        if (dbHelper.getSizeItemTimeBomb() == 0) {
            // Image paths are the shared bomb root link plus a file name, and each item is stored
            // with its booleans set as listed.
            dbHelper.insertListTimeBomb(
                listOf(
                    TimeBomb("Rocket", Constants.BOMB_ROOT_LINK + "img_1.png", false),
                    TimeBomb("Toy Bomb", Constants.BOMB_ROOT_LINK + "img_2.png", false, false),
                    TimeBomb("M84", Constants.BOMB_ROOT_LINK + "img_3.png", false, false),
                    TimeBomb("RGD5", Constants.BOMB_ROOT_LINK + "img_4.png", false),
                    TimeBomb("RGD6", Constants.BOMB_ROOT_LINK + "img_5.png", false),
                    TimeBomb("H98", Constants.BOMB_ROOT_LINK + "img_6.png", false),
                    TimeBomb("H01", Constants.BOMB_ROOT_LINK + "img_7.png", false),
                    TimeBomb("L99", Constants.BOMB_ROOT_LINK + "img_8.png", false),
                    TimeBomb("B21", Constants.BOMB_ROOT_LINK + "img_9.png", false, false),
                    TimeBomb("V14", Constants.BOMB_ROOT_LINK + "img_10.png", false, false)
                )
            )
        }

        // Names come from string resources resolved at insert time, so the stored text stays in
        // the language active on the first launch.
        if (dbHelper.getSizeItemTaserGun() == 0) {
            dbHelper.insertListTaserGun(
                listOf(
                    TaserGun(getString(R.string.txt_classic_taser), Constants.TASER_ROOT_LINK + "image_taser_gun_1.webp" ,false),
                    TaserGun(getString(R.string.txt_viper_taser), Constants.TASER_ROOT_LINK + "image_taser_gun_2.webp",false, false),
                    TaserGun(getString(R.string.txt_fireman_taser), Constants.TASER_ROOT_LINK + "image_taser_gun_3.webp",false, false),
                    TaserGun(getString(R.string.txt_spider_taser), Constants.TASER_ROOT_LINK + "image_taser_gun_4.webp",false, false),
                    TaserGun(getString(R.string.txt_flash_taser), Constants.TASER_ROOT_LINK + "image_taser_gun_5.webp",false, false),
                    TaserGun(getString(R.string.txt_pkm_taser), Constants.TASER_ROOT_LINK + "image_taser_gun_6.webp",false, false),
                    TaserGun(getString(R.string.txt_black_taser), Constants.TASER_ROOT_LINK + "image_taser_gun_7.webp",false)
                )
            )
        }

        // Seeded the same way as the taser guns, with localized names stored once.
        if (dbHelper.getSizeItemLightSaber() == 0) {
            dbHelper.insertListLightSaber(
                listOf(
                    LightSaber(getString(R.string.txt_caladbolg), Constants.LIGHT_SABER_ROOT_LINK + "image_preview_light_saber_1.webp" ,false),
                    LightSaber(getString(R.string.txt_fragarach), Constants.LIGHT_SABER_ROOT_LINK + "image_preview_light_saber_2.webp",false, false),
                    LightSaber(getString(R.string.txt_durendal), Constants.LIGHT_SABER_ROOT_LINK + "image_preview_light_saber_3.webp",false, false),
                    LightSaber(getString(R.string.txt_usumidori), Constants.LIGHT_SABER_ROOT_LINK + "image_preview_light_saber_4.webp",false, false),
                    LightSaber(getString(R.string.txt_tizona), Constants.LIGHT_SABER_ROOT_LINK + "image_preview_light_saber_5.webp",false)
                )
            )
        }

        // Crack overlays store only a path built from the crack root link and an initial false
        // flag.
        if (dbHelper.getSizeItemCrackScreen() == 0) {
            dbHelper.insertListCrackScreen(
                listOf(
                    CrackScreen(Constants.CRACK_ROOT_LINK + "bg_crack_1.png", false),
                    CrackScreen(Constants.CRACK_ROOT_LINK + "bg_crack_2.png", false),
                    CrackScreen(Constants.CRACK_ROOT_LINK + "bg_crack_3.png", false),
                    CrackScreen(Constants.CRACK_ROOT_LINK + "bg_crack_4.png", false),
                    CrackScreen(Constants.CRACK_ROOT_LINK + "bg_crack_5.png", false),
                    CrackScreen(Constants.CRACK_ROOT_LINK + "bg_crack_6.png", false),
                    CrackScreen(Constants.CRACK_ROOT_LINK + "bg_crack_7.png", false),
                    CrackScreen(Constants.CRACK_ROOT_LINK + "bg_crack_8.png", false)
                )
            )
        }

        // Twenty-one guns are inserted. Their image names are stored as bare file names without a
        // root link, and their type, country and year text is resolved from string resources at
        // insert time.
        if (dbHelper.getSizeItemRealGun() == 0) {
            // Some entries pass one more trailing boolean than others, relying on the RealGun
            // constructor's default for the shorter form.
            dbHelper.insertListRealGun(
                listOf(
                    //ak47
                    RealGun(
                        "AK47",
                        30,
                        "gun1.webp",
                        R.raw.sound_gun_ak47,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_soviet_union),
                        this.getString(R.string.txt_1949_present),
                        "3.47 kg",
                        "415mm",
                        0.5f,
                        true,
                        false
                    ),
                    RealGun(
                        "AK47 DINO",
                        30,
                        "gun2.webp",
                        R.raw.sound_gun_ak47,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_soviet_union),
                        this.getString(R.string.txt_1949_present),
                        "3.47 kg",
                        "415mm",
                        0.5f,
                        true,
                        false
                    ),

                    //ColtPython357 - 1955
                    RealGun(
                        "COLT PYTHON 357",
                        6,
                        "gun3.webp",
                        R.raw.sound_gun_coltpython357,
                        this.getString(R.string.txt_type_real_gun_pistol),
                        this.getString(R.string.txt_usa),
                        this.getString(R.string.txt_1955),
                        "1.4 kg",
                        "4 - 8 inches",
                        0.5f,
                        true,
                        false,
                        false
                    ),
                    RealGun(
                        "COLT PYTHON 357 SAKURA",
                        6,
                        "gun4.webp",
                        R.raw.sound_gun_coltpython357,
                        this.getString(R.string.txt_type_real_gun_pistol),
                        this.getString(R.string.txt_usa),
                        this.getString(R.string.txt_1955),
                        "1.4 kg",
                        "4 - 8 inches",
                        0.5f,
                        true,
                        false,
                        false
                    ),

                    //AWM - 1996
                    RealGun(
                        "AWW",
                        5,
                        "gun5.webp",
                        R.raw.sound_gun_awm,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_united_kingdom),
                        this.getString(R.string.txt_1996),
                        "6.9 kg",
                        "686mm",
                        0.5f,
                        false,
                        false
                    ),
                    RealGun(
                        "PINKY AWW",
                        5,
                        "gun6.webp",
                        R.raw.sound_gun_awm,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_united_kingdom),
                        this.getString(R.string.txt_1996),
                        "6.9 kg",
                        "686mm",
                        0.5f,
                        false,
                        false
                    ),
                    RealGun(
                        "AWW FOREST",
                        5,
                        "gun7.webp",
                        R.raw.sound_gun_awm,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_united_kingdom),
                        this.getString(R.string.txt_1996),
                        "6.9 kg",
                        "686mm",
                        0.5f,
                        false,
                        false,
                        false
                    ),

                    //M82 - 1989
                    RealGun(
                        "M82",
                        5,
                        "gun8.webp",
                        R.raw.sound_gun_awm,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_united_states),
                        this.getString(R.string.txt_1989),
                        "13.5 kg",
                        "20-29 inches",
                        0.5f,
                        false,
                        false
                    ),
                    RealGun(
                        "ROYAL M82",
                        5,
                        "gun9.webp",
                        R.raw.sound_gun_awm,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_united_states),
                        this.getString(R.string.txt_1989),
                        "13.5 kg",
                        "20-29 inches",
                        0.5f,
                        false,
                        false,
                        false
                    ),

                    //GROZA -1994
                    RealGun(
                        "GROZA",
                        30,
                        "gun10.webp",
                        R.raw.sound_gun_groza,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_russia),
                        this.getString(R.string.txt_1994),
                        "3.97 kg",
                        "240-420mm",
                        0.5f,
                        true,
                        false
                    ),
                    RealGun(
                        "TREASURE GROZA",
                        30,
                        "gun11.webp",
                        R.raw.sound_gun_groza,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_russia),
                        this.getString(R.string.txt_1994),
                        "3.97 kg",
                        "240-420mm",
                        0.5f,
                        true,
                        false,
                        false
                    ),

                    //M416-2004
                    RealGun(
                        "M416",
                        30,
                        "gun12.webp",
                        R.raw.sound_gun_m416,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_germany),
                        this.getString(R.string.txt_2004),
                        "3.12 kg",
                        "230mm",
                        0.5f,
                        true,
                        false
                    ),
                    RealGun(
                        "M416 PHANTOM BEAST",
                        30,
                        "gun13.webp",
                        R.raw.sound_gun_m416,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_germany),
                        this.getString(R.string.txt_2004),
                        "3.12 kg",
                        "230mm",
                        0.5f,
                        true,
                        false
                    ),

                    //M249 - 1984
                    RealGun(
                        "M249",
                        35,
                        "gun14.webp",
                        R.raw.sound_gun_m249,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_belgium_us),
                        this.getString(R.string.txt_1984),
                        "7.5 kg",
                        "465mm",
                        0.5f,
                        true,
                        false
                    ),
                    RealGun(
                        "AMIDA M249",
                        35,
                        "gun15.webp",
                        R.raw.sound_gun_m249,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_belgium_us),
                        this.getString(R.string.txt_1984),
                        "7.5 kg",
                        "465mm",
                        0.5f,
                        true,
                        false,
                        false
                    ),

                    //S686 - 1887
                    RealGun(
                        "S686",
                        4,
                        "gun16.webp",
                        R.raw.sound_gun_s686,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_usa),
                        this.getString(R.string.txt_1887),
                        "3.6 kg",
                        "997mm",
                        0.5f,
                        false,
                        false
                    ),

                    //Vector - 2006
                    RealGun(
                        "VECTOR",
                        30,
                        "gun17.webp",
                        R.raw.sound_gun_vector,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_usa),
                        this.getString(R.string.txt_2006),
                        "2.7 kg",
                        "620mm",
                        0.5f,
                        true,
                        false,
                        false
                    ),
                    RealGun(
                        "VECTOR ICE PHOENIX",
                        30,
                        "gun18.webp",
                        R.raw.sound_gun_vector,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_usa),
                        this.getString(R.string.txt_2006),
                        "2.7 kg",
                        "620mm",
                        0.5f,
                        true,
                        false,
                        false
                    ),

                    //SCARL - 2009
                    RealGun(
                        "SCAR",
                        30,
                        "gun19.webp",
                        R.raw.sound_gun_scarl,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_belgium),
                        this.getString(R.string.txt_2009),
                        "3.29 kg",
                        "889mm",
                        0.5f,
                        true,
                        false
                    ),
                    RealGun(
                        "GOLDEN SCARL",
                        30,
                        "gun20.webp",
                        R.raw.sound_gun_scarl,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_belgium),
                        this.getString(R.string.txt_2009),
                        "3.29 kg",
                        "889mm",
                        0.5f,
                        true,
                        false,
                        false
                    ),

                    //M24 - 1988
                    RealGun(
                        "M24",
                        5,
                        "gun21.webp",
                        R.raw.sound_gun_m24,
                        this.getString(R.string.txt_type_real_gun_rifle),
                        this.getString(R.string.txt_us),
                        this.getString(R.string.txt_1988),
                        "7.3 kg",
                        "43 in",
                        0.5f,
                        false,
                        false
                    )
                )
            )
        }
        // Unlike the other tables, electric-touch rows are cleared whenever any exist and then
        // inserted again. For example, a second launch deletes the twelve rows from the first
        // launch and writes twelve fresh rows, so flags saved on them are reset each time.
        if(dbHelper.getSizeItemElectricTouch() != 0){
            dbHelper.deleteAllItemElectricTouch()
            Log.d("===>0239025", "deleteAllItemElectricTouch: ")
        }
            // This insert sits outside the if, so it runs on every call, whether the table was
            // empty or was just cleared.
            dbHelper.insertListElectricTouch(
                listOf(
                    ElectricTouch("flash_1.gif", R.color.color_lightning_1, false, false),
                    ElectricTouch("flash_2.gif", R.color.color_lightning_2, false, false),
                    ElectricTouch("flash_3.gif", R.color.color_lightning_3, false, false),
                    ElectricTouch("flash_4.gif", R.color.color_lightning_4, false, false),
                    ElectricTouch("flash_5.gif", R.color.color_lightning_5, false, false),
                    ElectricTouch("flash_6.gif", R.color.color_lightning_6, false, false),
                    ElectricTouch("fire_1.gif", 0, false, false),
                    ElectricTouch("fire_2.gif", 0, false, false),
                    ElectricTouch("fire_4.gif", 0, false, false),
                    ElectricTouch("fire_5.gif", 0, false, false),
                    ElectricTouch("fire_6.gif", 0, false, false),
                    ElectricTouch("fire_7.gif", 0, false, false)
                )
            )
    }

    /**
     * Waits three seconds on the main looper before asking AdsManager to show the splash ad. The
     * posted runnable is not tied to the activity's lifecycle.
     */
    private fun showAds() {
        Handler(Looper.getMainLooper()).postDelayed({
            // The activity is passed both as the host and as the AdsListener, so the ad manager
            // reports back through onAdDismissed or onWaitAds.
            AdsManager.showSplashAds(this@SplashActivity, this@SplashActivity)
        }, 3000L)
        // Logs the flag before the delayed show runs, so it shows the value from before the splash
        // ad.
        Log.d("====>66666666666", "" + Settings.isShowSplashAds)
    }

    /**
     * Leaves the splash. It prepares the next intent on the IO dispatcher, then stops the video,
     * starts the next activity and finishes this one back on the main thread.
     */
    fun gotoNextScreen() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Set before the next intent is built, so prepareNextIntent and later screens see the
            // splash ad as already handled.
            Settings.isShowSplashAds = true
            var intent: Intent? = null
            // withContext suspends until the preparation finishes, so intent is assigned before
            // the lines below run.
            withContext(Dispatchers.IO) {
                intent = com.cyrivia.bombprank.extension.Utils.prepareNextIntent(this@SplashActivity)
            }
            // Playback is stopped before leaving, so the video does not keep running behind the
            // next screen.
            findViewById<VideoView>(R.id.videoSplash).stopPlayback()
            startActivity(intent!!)
            // Finishing removes the splash from the back stack, so pressing back on the next
            // screen does not return here.
            finish()
        }
    }

    /**
     * The splash ad's dismissal is the normal trigger for leaving this screen.
     */
    override fun onAdDismissed() {
        gotoNextScreen()
    }

    /**
     * Nothing is done while the ad is pending; the intro video and sound keep playing.
     */
    override fun onWaitAds() {

    }

    override fun onPause() {
        super.onPause()
        // Paired with the start in onResume, so video and sound resume after a plain pause (such
        // as the permission dialog) as well as after a stop.
        findViewById<VideoView>(R.id.videoSplash).pause()
        // The player helper is paused together with the video, so sound and picture stop at the
        // same time.
        mPlayerHelper.pausePlay()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the video after any pause, including the one caused by the permission dialog.
        findViewById<VideoView>(R.id.videoSplash).start()
        mPlayerHelper.resumePlay()
    }

    override fun onDestroy() {
        // Cancelling the scope stops a gotoNextScreen coroutine that is still preparing its
        // intent, so startActivity is not reached after destroy.
        lifecycleScope.cancel()
        // The sound is stopped before super.onDestroy, while the helper is still valid.
        mPlayerHelper.stopPlay()
        super.onDestroy()
    }
}
