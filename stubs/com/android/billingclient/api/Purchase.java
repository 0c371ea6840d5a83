// Stand-in for Google Play Billing: a purchase, as a snapshot. The stand-in only makes the ones a
// test granted with BillingStandIn.registerPurchase, when a billing flow for that product runs.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final List<String> products;
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;

    Purchase(String productId, String purchaseToken, int purchaseState, boolean acknowledged) {
        this.products = Collections.singletonList(productId);
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    @NonNull
    public List<String> getProducts() {
        return products;
    }

    @NonNull
    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /** The states of a purchase. */
    public static final class PurchaseState {
        /**
         * Only PURCHASED; the library also has PENDING and UNSPECIFIED_STATE.
         */
        public static final int PURCHASED = 1;

        private PurchaseState() {}
    }
}
