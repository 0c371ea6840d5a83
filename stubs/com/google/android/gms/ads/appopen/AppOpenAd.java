// Stand-in for Google Mobile Ads (AdMob): the app open ad. No ad network here: load answers "no
// fill" (onAdFailedToLoad, posted on the main thread) unless a test called
// AdsStandIn.fillNextLoad(); a filled ad's show(Activity) reports showed and impression, then
// (posted) dismissed. Nothing is drawn on screen.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

public class AppOpenAd extends FullScreenAdStandIn {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest request,
            int orientation, @NonNull AppOpenAdLoadCallback loadCallback) {
        load("AppOpenAd", adUnitId, AppOpenAd::new, loadCallback);
    }

    public void show(@Nullable Activity activity) {
        show(activity, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
