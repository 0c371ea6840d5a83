// Stand-in for Google Play Billing: told when the connection is set up (the stand-in: always OK,
// posted on the main thread).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface BillingClientStateListener {
    void onBillingSetupFinished(@NonNull BillingResult billingResult);

    /**
     * The library calls this on disconnect; this stub never does.
     */
    void onBillingServiceDisconnected();
}
