// Stand-in for Google's User Messaging Platform (consent): the consent state. Consent is granted at
// once: requestConsentInfoUpdate succeeds (posted on the main thread) and canRequestAds() is always
// true.
package com.google.android.ump;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ConsentInformation {
    void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
            @NonNull OnConsentInfoUpdateSuccessListener onSuccess,
            @NonNull OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(@NonNull FormError formError);
    }
}
