// Stand-in for Google's User Messaging Platform (consent): consent is granted at once. The consent
// info update succeeds, no consent form is ever required, loadAndShowConsentFormIfRequired calls
// back with null, and canRequestAds() is true. Callbacks are posted on the main thread.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new GrantedConsentInformation();

    private UserMessagingPlatform() {}

    @NonNull
    public static ConsentInformation getConsentInformation(@NonNull Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(@NonNull Activity activity,
            @NonNull ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> listener.onConsentFormDismissed(null));
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static final class GrantedConsentInformation implements ConsentInformation {
        @Override
        public void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
                @NonNull OnConsentInfoUpdateSuccessListener onSuccess,
                @NonNull OnConsentInfoUpdateFailureListener onFailure) {
            Log.i("UMP", "requestConsentInfoUpdate (stand-in: consent not required, granted)");
            post(onSuccess::onConsentInfoUpdateSuccess);
        }

        @Override
        public boolean canRequestAds() {
            return true;
        }
    }
}
