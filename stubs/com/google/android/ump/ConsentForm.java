// Stand-in for Google's User Messaging Platform (consent): holds the form-dismissed listener. The
// stand-in never needs a form (consent is granted at once).
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {
    /** Told when a consent form is done; formError is null when all went well. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
