// Stand-in for Google Play Billing: told the outcome of a billing flow (the stand-in: OK with the
// purchase a test registered, else USER_CANCELED), posted on the main thread.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases);
}
