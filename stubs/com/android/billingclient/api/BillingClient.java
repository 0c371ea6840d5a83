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
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }

    /** The response codes of BillingResult. */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder() {}

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        @NonNull
        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected; call startConnection first.");
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public void startConnection(@NonNull BillingClientStateListener listener) {
        post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
            @NonNull ProductDetailsResponseListener listener) {
        if (!ready) {
            post(() -> listener.onProductDetailsResponse(disconnected(), Collections.emptyList()));
            return;
        }
        List<ProductDetails> found = BillingStandIn.query(params);
        Log.i(TAG, "queryProductDetailsAsync: " + found.size() + " registered product(s)");
        post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params, @NonNull PurchasesResponseListener listener) {
        if (!ready) {
            post(() -> listener.onQueryPurchasesResponse(disconnected(), Collections.emptyList()));
            return;
        }
        List<Purchase> purchases = BillingStandIn.ownedPurchases(params.getProductType());
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    /**
     * Starts the flow (OK) and then tells the PurchasesUpdatedListener, posted: OK with the new
     * purchase when a test granted it, ITEM_ALREADY_OWNED when it is owned already, else
     * USER_CANCELED.
     */
    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        ProductDetails details = params.getProductDetailsParamsList().get(0).getProductDetails();
        String offerToken = params.getProductDetailsParamsList().get(0).getOfferToken();
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers != null) {
            boolean known = false;
            for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                known |= offer.getOfferToken().equals(offerToken);
            }
            if (!known) {
                return result(BillingResponseCode.DEVELOPER_ERROR, "Invalid offer token for " + details.getProductId() + ".");
            }
        }
        final BillingResult outcome;
        final List<Purchase> purchases;
        if (BillingStandIn.isOwned(details.getProductId())) {
            outcome = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
            purchases = null;
        } else {
            Purchase purchase = BillingStandIn.buy(details);
            if (purchase != null) {
                outcome = result(BillingResponseCode.OK, "");
                purchases = Collections.singletonList(purchase);
            } else {
                outcome = result(BillingResponseCode.USER_CANCELED, "User canceled (stand-in: no purchase registered).");
                purchases = null;
            }
        }
        Log.i(TAG, "launchBillingFlow " + details.getProductId() + " -> " + outcome.getResponseCode());
        post(() -> purchasesUpdatedListener.onPurchasesUpdated(outcome, purchases));
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
            @NonNull AcknowledgePurchaseResponseListener listener) {
        BillingResult outcome = !ready ? disconnected()
                : BillingStandIn.acknowledge(params.getPurchaseToken())
                        ? result(BillingResponseCode.OK, "")
                        : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.");
        post(() -> listener.onAcknowledgePurchaseResponse(outcome));
    }

    public void consumeAsync(@NonNull ConsumeParams params, @NonNull ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        BillingResult outcome = !ready ? disconnected()
                : BillingStandIn.consume(token)
                        ? result(BillingResponseCode.OK, "")
                        : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.");
        post(() -> listener.onConsumeResponse(outcome, token));
    }
}
