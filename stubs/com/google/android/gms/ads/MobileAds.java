// Stand-in for Google Mobile Ads (AdMob): initialisation. There is no ad network here; initialize
// reports one adapter (the stand-in itself) as ready, posted on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(@NonNull Context context, @NonNull OnInitializationCompleteListener listener) {
        Log.i("Ads", "MobileAds.initialize (stand-in: no ad network; loads answer no fill)");
        InitializationStatus status = new InitializationStatus(Collections.singletonMap(
                "com.google.android.gms.ads.MobileAds", new AdapterStatus("Stand-in: no ad network", 0)));
        AdsStandIn.post(() -> listener.onInitializationComplete(status));
    }
}
