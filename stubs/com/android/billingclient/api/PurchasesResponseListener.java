// Stand-in for Google Play Billing: answer of a purchase query (the stand-in: only purchases made
// through a billing flow that a test granted).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases);
}
