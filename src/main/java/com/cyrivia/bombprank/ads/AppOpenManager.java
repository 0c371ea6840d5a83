/*
 * Loads and shows Google Mobile Ads app-open ads for the whole application while tracking which
 * activity is in front. The constructor registers this object for activity callbacks and for
 * process lifecycle events. The started and resumed callbacks store currentActivity, which
 * showAdIfAvailable passes to show(). fetchAd fills appOpenAd when it is empty. showAdIfAvailable
 * shows that ad, and on dismiss or show failure it drops the ad, loads the next one and notifies
 * the OpenAdsListener. Because those two callbacks call mOpenAdsListener directly,
 * setOpenAdsListener must be called before any ad is shown.
 */
package com.cyrivia.bombprank.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.cyrivia.bombprank.R;
import com.cyrivia.bombprank.screen.splash.SplashActivity;
import com.cyrivia.bombprank.utils.Constants;
import com.cyrivia.bombprank.utils.Utils;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Starts as null. It is notified when an ad is dismissed, when an ad fails to show, or when
     * showAdIfAvailable has no ad and the listener is set.
     */
    private OpenAdsListener mOpenAdsListener;
    /**
     * Holds the single loaded ad, and non-null is exactly what isAdAvailable reports. It is set on
     * load and cleared on dismiss or show failure.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final Application myApplication;
    /**
     * Stays true from onAdShowedFullScreenContent until dismissal. While it is true,
     * showAdIfAvailable neither shows another ad nor fetches one.
     */
    public boolean isShowingAd = false;
    /**
     * Set to true when a load fails and back to false once an ad is shown.
     */
    public boolean LoadFail = false;
    private Activity currentActivity;

    /**
     * Only a SplashActivity stored here has any effect: the next successful load shows its ad
     * straight away and clears this field.
     */
    private Context mContext = null;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        this.mOpenAdsListener = null;
        // Every activity created after construction feeds currentActivity through these callbacks.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // Lifecycle observer for the app process
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void setContext(Context ctx) {
        mContext = ctx;
    }

    @Override
    public void onActivityPreStarted(@NonNull Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreStarted(activity);
    }

    @Override
    public void onActivityPreResumed(@NonNull Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreResumed(activity);
    }

    /**
     * LifecycleObserver methods.
     */

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    /**
     * Starts a load only when no ad is held, and the result arrives later in loadCallback. Any
     * exception thrown while building or starting the request is printed and swallowed.
     */
    public void fetchAd() {
        try {
            if (isAdAvailable()) {
                return;
            }
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd appOpenAd) {
                            super.onAdLoaded(appOpenAd);
                            Log.d("88888888888", "onAdLoaded");

                            // The parameter shadows the field, so the outer instance is named
                            // explicitly to store the ad.
                            AppOpenManager.this.appOpenAd = appOpenAd;

                            // A SplashActivity set through setContext gets the first ad shown as
                            // soon as it arrives. Clearing the field first makes sure later loads
                            // do not show automatically.
                            if (mContext instanceof SplashActivity) {
                                mContext = null;
                                showAdIfAvailable();
                            }

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Log.d("88888888888", "onAdFailedToLoad " + loadAdError.getMessage());
                            // Only the flag is set and no retry is scheduled here. A later fetchAd
                            // call, or a showAdIfAvailable call that finds no ad, starts a new
                            // load.
                            LoadFail = true;
                        }
                    };

            AdRequest request = getAdRequest();

            // Loads a portrait ad using the application context and the ad unit id from the
            // bomb_ads_open_id string resource.
            AppOpenAd.load(
                    myApplication, myApplication.getResources().getString(R.string.bomb_ads_open_id), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // If the app open ad is already showing, do not show the ad again.

        if (!isShowingAd && isAdAvailable()) {
            // A fresh callback is attached to the held ad each time it is shown.
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            // Records the ad type and the dismissal time in whole seconds through
                            // integer division, so 12_345 ms becomes 12.
                            AdsManager.INSTANCE.setAdsType(Constants.TYPE_ADS_OPEN);
                            AdsManager.INSTANCE.setLastTimeShowAds(System.currentTimeMillis() / 1000);
                            // The next ad is requested while isShowingAd is still true. The flag
                            // is cleared afterwards and the listener is told last.
                            fetchAd();
                            isShowingAd = false;
                            mOpenAdsListener.dismissAds();
                            AdsManager.INSTANCE.setIsReadyShowOpenAds(true);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // An ad that failed to show is dropped and a new one is loaded, as
                            // on dismiss.
                            AppOpenManager.this.appOpenAd = null;
                            fetchAd();
                            mOpenAdsListener.dismissAds();
                            AdsManager.INSTANCE.setIsReadyShowOpenAds(true);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            LoadFail = false;
                            isShowingAd = true;
                            // The ready flag is cleared while the ad is on screen, and both
                            // dismissal and show failure set it back to true.
                            AdsManager.INSTANCE.setIsReadyShowOpenAds(false);

                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                            // Reports an impression under a fixed event token.
                            Utils.INSTANCE.setTrackEventByAdjust("cfvz4i");
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    // The value arrives in micros and integer division logs whole units, so
                    // 1_500_000 logs as 1.
                    Log.d("555555555", "open:  " + adValue.getValueMicros() / 1_000_000 + "   " + adValue.getCurrencyCode());
                    // Both tracking calls receive the raw micros value and the currency code.
                    Utils.INSTANCE.setTrackRevenueByAdjust(adValue.getValueMicros(), adValue.getCurrencyCode());
                    Utils.INSTANCE.setTrackAdRevenueByAdjust(adValue.getValueMicros(), adValue.getCurrencyCode());
                }
            });
            // currentActivity is whatever was last started or resumed. It is null once that
            // activity is destroyed, until another one starts.
            appOpenAd.show(currentActivity);
        } else {
            // With no ad to show, the listener is still called, so the caller carries on just as
            // it would after a dismissal.
            if (mOpenAdsListener != null) {
                mOpenAdsListener.dismissAds();
            }
            // No load is started while an ad is on screen, because the dismiss callback fetches
            // the next one.
            if (!isShowingAd) {
                fetchAd();
            }
        }
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method that checks if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // Availability means only that an ad reference is held.
        return appOpenAd != null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Log.d("TAG", "onActivityCreated: " + activity.toString());
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Both the started and the resumed callbacks update currentActivity, so show() targets the
        // activity most recently brought forward.
        currentActivity = activity;
        Log.d("TAG", "onActivityStarted: " + activity.getLocalClassName());
    }

    public String getLastActivityName() {
        // Throws NullPointerException after the current activity was destroyed, before another
        // one starts.
        return currentActivity.getLocalClassName();
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
        // Every activity resume except SplashActivity's calls showWelcomeBackScreen with the
        // resumed activity.
        if (!(activity instanceof SplashActivity)) {
            Utils.INSTANCE.showWelcomeBackScreen(activity);
        }

        Log.d("TAG", "onActivityResumed: " + activity.toString());
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

        Log.d("TAG", "onActivityPaused: " + activity.toString());

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Log.d("TAG", "onActivityStopped: " + activity.toString());

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        Log.d("TAG", "onActivitySaveInstanceState: " + activity.toString());

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears only when the current activity goes, not when an earlier one (the finished
        // splash) is destroyed after the next one started.
        if (currentActivity == activity) {
            currentActivity = null;
        }
        Log.d("TAG", "onActivityDestroyed: " + activity.toString());
    }

    public void setOpenAdsListener(OpenAdsListener openAdsListener) {
        this.mOpenAdsListener = openAdsListener;
    }

    /**
     * Single callback through which the host continues after an ad closes, fails to show, or is
     * unavailable.
     */
    public interface OpenAdsListener {
        void dismissAds();
    }
}
