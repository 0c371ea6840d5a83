/*
 * Gathers app-wide helpers in one singleton: SharedPreferences reads and writes (mostly the
 * "GUN_SIMULATOR" file, one reader uses "MyPrefs"), Play Store and share intents, AdMob native and
 * banner loading, Adjust and Firebase tracking, locale switching, and window and dialog setup. The
 * ad loaders attach paid-event listeners that feed the Adjust revenue methods and click listeners
 * that feed setTrackAdClickEvent. showWelcomeBackScreen and the process-lifecycle observer it
 * registers share the onShow flag: ON_STOP can set it, and the next call that passes the ad check
 * clears it. mLastClickTime is a single field, so every isClickRecently caller shares one debounce
 * timer.
 */
package com.cyrivia.bombprank.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.elyeproj.loaderviewlibrary.LoaderTextView
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.cyrivia.bombprank.MyApplication
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.ads.NativeTemplateStyle
import com.cyrivia.bombprank.ads.TemplateView
import com.cyrivia.bombprank.ads.welcomeback.WelcomeBackActivity
import com.cyrivia.bombprank.screen.electric.TransparentActivity
import com.cyrivia.bombprank.screen.premium.BillingClientSetup

import java.util.Date
import java.util.Locale
import java.util.TimeZone

@SuppressLint("CheckResult")
object Utils {
    /**
     * Set to true by the lifecycle observer when the app stops while another package was last in
     * the foreground. Reset to false by each showWelcomeBackScreen call that passes the ad-enabled
     * check, whether or not the screen opens.
     */
    var onShow = false
    /**
     * Keeps the lifecycle observer from being added more than once; nothing resets it, so the
     * observer stays for the rest of the process.
     */
    private var isWelcomeBackObserved = false
    /**
     * Elapsed-realtime milliseconds of the last click let through by isClickRecently; starting at
     * 0 lets the first call pass once the device has been up longer than the delay.
     */
    private var mLastClickTime: Long = 0

    /**
     * Only the mobile and Wi-Fi network types are checked. A type the device lacks yields null,
     * which the safe call turns into a non-match.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.state == NetworkInfo.State.CONNECTED
                || connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.state == NetworkInfo.State.CONNECTED
    }

    /**
     * Defaults to true, so effects count as on until false is written under this key.
     */
    fun getHasEffect(context: Context): Boolean {
        return context.getSharedPreferences("GUN_SIMULATOR", Context.MODE_PRIVATE)
            .getBoolean("IS_SET_EFFECT", true)
    }

    /**
     * Only ever writes true; no method here clears the flag.
     */
    fun setIsRating(context: Context) {
        val editor = context.getSharedPreferences("GUN_SIMULATOR", Context.MODE_PRIVATE).edit()
        editor.putBoolean("isRating", true)
        editor.apply()
    }

    /**
     * Reads false until setIsRating has run.
     */
    fun isRating(context: Context): Boolean {
        return context.getSharedPreferences("GUN_SIMULATOR", Context.MODE_PRIVATE)
            .getBoolean("isRating", false)
    }

    /**
     * Tries the market scheme first. If no app handles it, ActivityNotFoundException sends the
     * same package id to the web store URL. NEW_TASK lets a non-activity context start either
     * intent.
     */
    fun goToCHPlay(context: Context) {
        val packageName = context.packageName
        try {
            val goToPlayStore =
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            goToPlayStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(goToPlayStore)
        } catch (anfe: android.content.ActivityNotFoundException) {
            val goToPlayStore =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            goToPlayStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(goToPlayStore)
        }
    }

    /**
     * Saves url into dirPath/fileName through AndroidNetworking. Only completion or failure is
     * reported; the ANError is dropped, and both callbacks default to no-ops.
     */
    fun downloadFile(
        fileName: String,
        dirPath: String,
        url: String,
        onSuccess: () -> Unit = {},
        onFail: () -> Unit = {}
    ) {



        Log.d("999999999999","path=" +url)

        AndroidNetworking.download(url, dirPath, fileName)
            .build()
            .startDownload(object : DownloadListener {
                override fun onDownloadComplete() {
                    onSuccess()
                }

                override fun onError(anError: ANError) {
                    onFail()
                }
            })
    }


    /**
     * Builds a multi-line report of version code, device model, Android release, display language
     * and time zone name, reading package info for the app's own package.
     */
    fun getSystemInfo(context: Context): String {
        val pInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return """Version App: ${pInfo.versionCode}""" + "\n" +
                " Device model: " + Build.MODEL + "\n" +
                "Android version: " + Build.VERSION.RELEASE + "\n" +
                "Default language: " + Locale.getDefault().displayLanguage + "\n" +
                "Timezone: " + TimeZone.getDefault().displayName
    }

    /**
     * The cast requires an Activity; any other Context throws ClassCastException. The shared text
     * is the web store link built from the package name.
     */
    fun shareApp(context: Context) {
        val shareTitle = "Chooser title"
        ShareCompat.IntentBuilder.from((context as Activity))
            .setType("text/plain")
            .setChooserTitle(shareTitle)
            .setText("http://play.google.com/store/apps/details?id=" + context.getPackageName())
            .startChooser()
    }

    /**
     * Logs admob_ad_click to Firebase with the format always, and the unit id and name only when
     * both are non-empty. Example: the banner loaders pass only an id, so their events carry the
     * format alone.
     */
    fun setTrackAdClickEvent(
        context: Context,
        ad_format: String,
        adUnitId: String = "",
        adUnitName: String = ""
    ) {
        val params = Bundle()
        if (adUnitId != "" && adUnitName != "") {
            params.putString("admob_ad_unit_id", adUnitId)
            params.putString("admob_ad_unit_name", adUnitName)
        }
        params.putString("admob_ad_format", ad_format)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("admob_ad_click", params)
    }

    /**
     * Stores the value under KEY_FLAG in the GUN_SIMULATOR file; no reader of that key is in this
     * object.
     */
    fun setCurrentFlag(flag: Int, context: Context) {
        val editor = context.getSharedPreferences("GUN_SIMULATOR", Context.MODE_PRIVATE).edit()
        editor.putInt("KEY_FLAG", flag)
        editor.apply()
    }

    /**
     * Requests an ad only when both the isShowNative argument, defaulting to AdsManager's switch,
     * and the stored ads switch allow it; otherwise the template is hidden at once. nativeIdAds is
     * a string resource id, resolved to the unit id for the loader and also used as the key into
     * NATIVE_AD_UNIT_NAMES when a click is logged.
     */
    fun loadNativeAds(
        context: Context,
        template: TemplateView,
        nativeIdAds: Int,
        isShowNative: Boolean = AdsManager.IsShowNativeAds
    ) {
        if (isShowNative && SharePrefs.isEnableAds(context)) {
            val adLoader =
                AdLoader.Builder(context, context.getString(nativeIdAds))
                    .forNativeAd { nativead: NativeAd ->
                        val styles =
                            NativeTemplateStyle.Builder()
                                .build()

                        template.setStyles(styles)
                        template.setVisibility(View.VISIBLE)
                        template.setNativeAd(nativead)
                        // Each paid event is reported to Adjust through both revenue methods.
                        nativead.setOnPaidEventListener {
                            setTrackRevenueByAdjust(it.valueMicros, it.currencyCode)
                            setTrackAdRevenueByAdjust(it.valueMicros, it.currencyCode)
                        }

                        // The template is hidden again when the native click count has reached the
                        // session cap; each click raises the count.
                        val isShowNativeAds =
                            AdsManager.currentNativeAdClickEventCount < AdsManager.maxAdClickEventCountForOneSessionPerUser
                        // Example: with a cap of 3 and two clicks counted, 2 < 3 keeps the
                        // template visible; after a third click, the next ad that loads is hidden.
                        template.setVisibility(if (isShowNativeAds) View.VISIBLE else View.GONE)
                    }
                    .withAdListener(object : AdListener() {
                        // Hiding with GONE on failure removes the template from the layout instead
                        // of leaving an empty box.
                        override fun onAdFailedToLoad(adError: LoadAdError) {

                            template.setVisibility(View.GONE)
                        }

                        override fun onAdOpened() {

                        }

                        override fun onAdClosed() {
                            template.setVisibility(View.GONE)
                        }

                        override fun onAdClicked() {
                            // Raises the count that the load callback compares with the cap, then
                            // logs the click. An id missing from NATIVE_AD_UNIT_NAMES gives an
                            // empty name, which drops both id and name from the logged event.
                            AdsManager.currentNativeAdClickEventCount += 1
                            setTrackAdClickEvent(
                                context,
                                AdsManager.FORMAT_NATIVE,
                                context.getString(nativeIdAds),
                                AdsManager.NATIVE_AD_UNIT_NAMES.get(nativeIdAds) ?: ""
                            )
                        }
                    })
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .build()

            adLoader.loadAd(AdRequest.Builder().build())

        } else {
            template.setVisibility(View.GONE)
        }
    }

    /**
     * True once at least getDistanceTimeShowAds(false) seconds have passed since lastTimeShowAds;
     * both sides are whole seconds. Example: shown at 1000, now 1030, threshold 30 gives 30 >= 30,
     * so true.
     */
    private val isShowOpenAds: Boolean
        get() {
            val currentTime = Date().time / 1000
            val differenceTime = currentTime - AdsManager.lastTimeShowAds
            return differenceTime >= AdsManager.getDistanceTimeShowAds(false)
        }

    /**
     * Does nothing unless open ads are enabled and ready. Then it opens WelcomeBackActivity only
     * when onShow was set by a stop, the interval has passed, the open-ad manager reports an ad,
     * and the user has not upgraded. The !! requires MyApplication.appOpenManager to be set before
     * this runs.
     */
    fun showWelcomeBackScreen(activity: Activity) {
        if (AdsManager.IsShowOpenAds && AdsManager.IsReadyShowOpenAds) {
            Log.d(
                "9999999999",
                "show as=" + onShow + "__" + isShowOpenAds + "__" + MyApplication.appOpenManager!!.isAdAvailable
            )

            // The first call that reaches this check cannot open the screen, because onShow starts
            // false and the observer that sets it is only added below.
            if (onShow && isShowOpenAds && MyApplication.appOpenManager!!.isAdAvailable && !BillingClientSetup.isUpgraded(
                    activity
                )
            ) {
                val intent = Intent(activity, WelcomeBackActivity::class.java)
                // Tells the welcome screen whether it was launched over TransparentActivity.
                intent.putExtra("FROM_ELECTRIC_SCREEN", activity is TransparentActivity)
                activity.startActivity(intent)

                // Stored in seconds, the unit isShowOpenAds compares against.
                AdsManager.lastTimeShowAds = System.currentTimeMillis() / 1000
                onShow = false
            } else {
                onShow = false
            }


            // One observer is added to the process lifecycle, on the first call that passes the
            // outer check; it holds the application, not the activity. On each ON_STOP it may set
            // onShow.
            if (isWelcomeBackObserved) return
            isWelcomeBackObserved = true
            val context = activity.applicationContext
            ProcessLifecycleOwner.get().lifecycle.addObserver(
                LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_STOP) {
                        // Compares the last package moved to the foreground in the past ten
                        // seconds with this app. onShow is also set when the lookup finds nothing
                        // and returns the empty string, since that never equals the package name.
                        val launcher = getLauncherTopApp(context)
                        if (launcher != context.packageName) {
                            onShow = true
                        }
                    }
                }
            )
        }
    }


    /**
     * Returns the package of the last MOVE_TO_FOREGROUND event in the past ten seconds, or the
     * empty string when none is found. Below Lollipop it reads the top running task instead.
     */
    private fun getLauncherTopApp(context: Context): String {
        val usageStatsManager =
            context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        var result: String = ""

        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val tasks =
                activityManager.getRunningTasks(1)
            if (tasks != null && !tasks.isEmpty()) {
                result = (tasks[0].topActivity)!!.packageName
            }
        } else {
            val time = System.currentTimeMillis()
            // We get usage stats for the last 10 seconds
            val stats = usageStatsManager
                .queryEvents(time - 1000 * 10, time)
            val event =
                UsageEvents.Event()
            var lastEventPackage = ""
            // We are going though all stats and memorise app which was opened the last
            while (stats.hasNextEvent()) {
                // getNextEvent refills the one reused Event object, so the package name is read
                // before the next call. Each match overwrites the previous one, keeping the last
                // one the iterator returns.
                stats.getNextEvent(event)
                if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) lastEventPackage =
                    event.packageName
            }
            // here package name of last launched app
            if (!TextUtils.isEmpty(lastEventPackage)) result = lastEventPackage
        }

        return result
    }

    /**
     * False until markLanguageSet has run.
     */
    fun isLanguageSet(context: Context): Boolean {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("GUN_SIMULATOR", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean("isSetLang", false)
    }

    /**
     * Returns "en" when no code has been stored.
     */
    fun getLanguageCode(context: Context): String {
        val sharedPref = context.getSharedPreferences("GUN_SIMULATOR", Context.MODE_PRIVATE)
        return sharedPref.getString(
            "keylang", "en").toString()
    }

    fun markLanguageSet(context: Context) {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("GUN_SIMULATOR", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("isSetLang", true)
        editor.apply()
    }

    fun setLanguageCode(lang: String, context: Context) {
        val editor =
            context.getSharedPreferences("GUN_SIMULATOR", Context.MODE_PRIVATE).edit()
        editor.putString("keylang", lang)
        editor.apply()
    }

    /**
     * The "not-set" marker maps to the device default locale; any other stored code, including the
     * "en" default, becomes Locale(code). It sets the JVM default and passes a fresh Configuration
     * holding only that locale to updateConfiguration. Text already loaded keeps its old language.
     */
    fun setLanguageForApp(context: Context) {
        val languageCode = getLanguageCode(context)
        val locale =
            if ((languageCode == "not-set")) Locale.getDefault() else Locale(languageCode)

        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.locale = locale
        context.resources.updateConfiguration(
            configuration,
            context.resources.displayMetrics
        )
    }

    /**
     * Sets the unit id and size before loadAd, as an AdView needs both to load. Unlike
     * loadBannerAds, it checks no ads switch and adds no listeners.
     */
    fun loadAdaptiveBannerAds(mAdView: AdView, adUnitId: String, adSize: AdSize) {
        mAdView.adUnitId = adUnitId
        mAdView.setAdSize(adSize)

        // Create an ad request.
        val adRequest =
            AdRequest.Builder().build()

        // Start loading the ad for the first time.
        mAdView.loadAd(adRequest)
    }

    /**
     * Replaces the container's children with the ad view and a LoaderTextView stacked over it in
     * the FrameLayout. The loader goes away when the ad loads, and a failed load hides the whole
     * container. When banners are off, only the detached adView is hidden, so the container keeps
     * whatever it already held.
     */
    fun loadBannerAds(activity: Activity, viewContainer: FrameLayout, bannerId: String) {
        val adView = AdView(activity)
        val loaderTextView = LoaderTextView(activity)
        loaderTextView.setTextColor(Color.WHITE)

        // getAdSize turns the screen width into dp for an anchored adaptive size.
        adView.setAdSize(getAdSize(activity))
        adView.adUnitId = bannerId

        if (AdsManager.IsShowBannerAds && SharePrefs.isEnableAds(activity)) {

            viewContainer.removeAllViews()
            viewContainer.addView(adView)
            viewContainer.addView(loaderTextView)

            val adRequest =
                AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.setOnPaidEventListener {
                setTrackRevenueByAdjust(it.valueMicros, it.currencyCode)
                setTrackAdRevenueByAdjust(it.valueMicros, it.currencyCode)
            }


            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    loaderTextView.visibility = View.GONE
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    viewContainer.visibility = View.GONE
                }

                override fun onAdClicked() {
                    // Passes only the unit id, so the click event carries just the format and
                    // id-less params.
                    setTrackAdClickEvent(activity, "banner", adView.adUnitId)
                }
            }
        } else {
            adView.visibility = View.GONE
        }
    }

    /**
     * Same layout and listeners as loadBannerAds, but the request asks for a collapsible banner
     * anchored at the bottom through the AdMob adapter extras. When this switch is off it falls
     * back to loadBannerAds, which checks its own banner switch and builds a new AdView; the one
     * made here is dropped.
     */
    fun loadCollapseBannerAds(activity: Activity, viewContainer: FrameLayout, bannerId: String) {
        val adView = AdView(activity)
        val loaderTextView = LoaderTextView(activity)
        loaderTextView.setTextColor(Color.WHITE)

        adView.setAdSize(getAdSize(activity))
        adView.adUnitId = bannerId

        if (AdsManager.IsShowCollapseAdsVer46 && SharePrefs.isEnableAds(activity)) {
            viewContainer.removeAllViews()
            viewContainer.addView(adView)
            viewContainer.addView(loaderTextView)

            val extras = Bundle()
            extras.putString("collapsible", "bottom")
            val adRequest =
                AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
            adView.loadAd(adRequest)
            adView.setOnPaidEventListener {
                setTrackRevenueByAdjust(it.valueMicros, it.currencyCode)
                setTrackAdRevenueByAdjust(it.valueMicros, it.currencyCode)
            }


            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    loaderTextView.visibility = View.GONE
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    viewContainer.visibility = View.GONE
                }

                override fun onAdClicked() {
                    setTrackAdClickEvent(activity, "banner", adView.adUnitId)
                }
            }
        } else {
            loadBannerAds(activity, viewContainer, bannerId)
        }
    }

    /**
     * Converts the screen width from pixels to dp. Example: 1080 px at density 2.75 gives 392.7,
     * truncated to 392.
     */
    private fun getAdSize(activity: Activity): AdSize {
        val outMetrics = activity.resources.displayMetrics
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density
        var adWidth = (widthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * AdMob values are in micros, so dividing by 1,000,000 gives currency units; 2,500 micros
     * becomes 0.0025. The division is done in Float, then widened to Double.
     */
    fun setTrackRevenueByAdjust(revenue: Long, currency: String) {

        // Revenue tracking
        val adRevenue = AdjustAdRevenue("admob_sdk")

        val revenueValue = revenue / 1000000f
        adRevenue.setRevenue(revenueValue.toDouble(), currency)

        Adjust.trackAdRevenue(adRevenue)


    }

    /**
     * Sends a plain Adjust event with the given token and no revenue.
     */
    fun setTrackEventByAdjust(tokenEvent: String) {
        val adjustEvent = AdjustEvent(tokenEvent)
        Adjust.trackEvent(adjustEvent)
    }

    /**
     * Sends the same micros-to-units ad-revenue record as setTrackRevenueByAdjust, then an
     * ordinary event with revenue under a fixed token through the three-argument overload.
     */
    fun setTrackAdRevenueByAdjust(revenue: Long, currency: String) {

        // Revenue tracking
        val adRevenue = AdjustAdRevenue("admob_sdk")

        val revenueValue = revenue / 1000000f
        adRevenue.setRevenue(revenueValue.toDouble(), currency)

        Adjust.trackAdRevenue(adRevenue)

        setTrackRevenueByAdjust("ADJUST_EVENT_TOKEN", revenue, currency)


    }

    /**
     * Chosen by its three parameters; attaches revenue to an ordinary Adjust event rather than an
     * ad-revenue record.
     */
    fun setTrackRevenueByAdjust(tokenEvent: String, revenue: Long, currency: String) {
        // Revenue tracking
        val event = AdjustEvent(tokenEvent)
        val revenueValue = revenue / 1000000f
        event.setRevenue((revenueValue).toDouble(), currency)
        Adjust.trackEvent(event)


    }


    /**
     * Reads the separate "MyPrefs" file, not GUN_SIMULATOR, and returns 0 for a missing key; no
     * writer for that file is in this object.
     */
    fun getIntFromSharedPreferences(context: Context, key: String): Int {
        val sharedPreferences =
            context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        return sharedPreferences.getInt(key, 0)
    }

    /**
     * Removes every character that is not a Unicode letter or digit, not only whitespace. Example:
     * "Hi, there 42!" becomes "Hithere42".
     */
    fun removeSpace(inputString: String): String {
        val regex = "\\s|[^\\p{L}\\p{N}]".toRegex()
        return inputString.replace(regex, "")
    }

    fun setValueBoolean(key: String, value: Boolean, context: Context) {
        val sharedPreference = context.getSharedPreferences(
            "GUN_SIMULATOR",
            Context.MODE_PRIVATE
        )
        val editor = sharedPreference.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getValueBoolean(key: String, context: Context): Boolean {
        val sharedPreference = context.getSharedPreferences(
            "GUN_SIMULATOR",
            Context.MODE_PRIVATE
        )
        // Missing keys read as false.
        return sharedPreference.getBoolean(key, false)
    }

    fun setIntBulletsSharePreference(key: String, value: Int, context: Context) {
        val sharedPreference = context.getSharedPreferences(
            "GUN_SIMULATOR",
            Context.MODE_PRIVATE
        )
        val editor = sharedPreference.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getIntBulletsSharePreference(key: String, context: Context): Int {
        val sharedPreference = context.getSharedPreferences(
            "GUN_SIMULATOR",
            Context.MODE_PRIVATE
        )
        // Missing keys read as 20.
        return sharedPreference.getInt(key, 20)
    }


    /**
     * Rejects null. An Activity passes only while it is neither finishing nor destroyed; any other
     * Context passes.
     */
    fun isValidContextForGlide(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        return if (context is Activity) {
            !context.isDestroyed && !context.isFinishing
        } else true
    }

    /**
     * Clearing translucency and asking the window to draw system bar backgrounds lets
     * statusBarColor take effect. color is a color resource id, resolved through ContextCompat.
     */
    fun changeStatusBarColor(activity: Activity, color: Int) {
        val window: Window = activity.window

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // finally change the color
        window.statusBarColor = ContextCompat.getColor(activity, color)
    }


    /**
     * Builds a full-screen dialog with a transparent window background so only the layout's own
     * drawing shows. Only outside-touch cancelling is set here; the back key is left at the Dialog
     * default. The !! assumes the new Dialog has a window.
     */
    fun onCreateDialogBinding(
        context: Context,
        layout: View,
        isCanceledOnTouchOutside: Boolean = false
    ): Dialog {
        val dialog = Dialog(context)
        dialog.setContentView(layout)
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)

        val window = dialog.window!!
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }


    /**
     * Returns false and restarts the timer when at least delayTime ms have passed since the last
     * accepted click; otherwise returns true and leaves the timer alone. Example: accepted at 5000
     * ms, a call at 5600 with the default 1000 returns true; one at 6000 returns false. Because
     * the field is shared, a tap on one button also blocks another within the window.
     */
    fun isClickRecently(delayTime: Long = 1000L): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime >= delayTime) {
            mLastClickTime = SystemClock.elapsedRealtime()
            return false
        } else return true
    }


}
