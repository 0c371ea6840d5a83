// Stand-in for Google Play Billing: the billing client. There is no Play Store here and it answers
// unpaid: the connection sets up at once (OK), product and purchase queries return only what a test
// registered with BillingStandIn, and a billing flow ends USER_CANCELED unless the test called
// BillingStandIn.registerPurchase for that product. Callbacks are posted on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static final String TAG = "BillingClient";

    /** The product types. */
    public static final class ProductType {
        public static final String SUBS = "subs";

        private ProductType() {}
    }

    /** The response codes of BillingResult. */
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {}
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        // The context is ignored here; the library keeps it.
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases() {
            return this;
        }

        @NonNull
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK);
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public void startConnection(@NonNull BillingClientStateListener listener) {
        post(() -> {
            ready = true;
            listener.onBillingSetupFinished(ok());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
            @NonNull ProductDetailsResponseListener listener) {
        List<ProductDetails> found = BillingStandIn.query(params);
        Log.i(TAG, "queryProductDetailsAsync: " + found.size() + " registered product(s)");
        post(() -> listener.onProductDetailsResponse(ok(), found));
    }

    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params, @NonNull PurchasesResponseListener listener) {
        List<Purchase> purchases = BillingStandIn.ownedPurchases();
        post(() -> listener.onQueryPurchasesResponse(ok(), purchases));
    }

    /**
     * Starts the flow (OK) and then tells the PurchasesUpdatedListener, posted: OK with the new
     * purchase when a test granted it, else USER_CANCELED.
     */
    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        ProductDetails details = params.getProductDetailsParamsList().get(0).getProductDetails();
        Purchase purchase = BillingStandIn.buy(details);
        BillingResult outcome = purchase != null ? ok() : new BillingResult(BillingResponseCode.USER_CANCELED);
        List<Purchase> purchases = purchase != null ? Collections.singletonList(purchase) : null;
        Log.i(TAG, "launchBillingFlow " + details.getProductId() + " -> " + outcome.getResponseCode());
        post(() -> purchasesUpdatedListener.onPurchasesUpdated(outcome, purchases));
        return ok();
    }

    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
            @NonNull AcknowledgePurchaseResponseListener listener) {
        // An unknown token throws here, where the library answers with an error code.
        BillingStandIn.acknowledge(params.getPurchaseToken());
        post(() -> listener.onAcknowledgePurchaseResponse(ok()));
    }

    public void consumeAsync(@NonNull ConsumeParams params, @NonNull ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        // An unknown token is still answered OK; the library reports ITEM_NOT_OWNED.
        BillingStandIn.consume(token);
        post(() -> listener.onConsumeResponse(ok(), token));
    }
}
