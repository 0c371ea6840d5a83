// Stand-in for Google Play Billing, not part of the real library: the "store" behind the stand-in
// BillingClient and its test hooks. It answers unpaid: no products and no purchases unless a test
// registers them here; nothing else grants a purchase.
//   registerProduct(id, price): a subscription with one offer of one pricing phase is on sale.
//   registerPurchase(id):       the next billing flow for that product ends OK with a PURCHASED,
//                               unacknowledged Purchase; from then on purchase queries list it
//                               (until consumed or reset).
//   reset():                    forget all of it.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BillingStandIn {
    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    private static final Set<String> grantedNextFlow = new HashSet<>();
    /** Purchases made through a granted flow, by token: product id and acknowledged flag. */
    private static final Map<String, Owned> owned = new LinkedHashMap<>();
    private static int counter;

    private BillingStandIn() {}

    /** Test hook: a subscription with this id is on sale at this price, with one offer of one pricing phase. */
    public static void registerProduct(@NonNull String productId, @NonNull String formattedPrice) {
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                "offer-token-" + productId,
                new ProductDetails.PricingPhases(Collections.singletonList(new ProductDetails.PricingPhase(formattedPrice))));
        products.put(productId, new ProductDetails(productId, Collections.singletonList(offer)));
    }

    /** Test hook: the next billing flow for this product ends OK with a PURCHASED, unacknowledged purchase. */
    public static void registerPurchase(@NonNull String productId) {
        grantedNextFlow.add(productId);
    }

    /** Test hook: no products, no purchases, no grants. */
    public static void reset() {
        products.clear();
        grantedNextFlow.clear();
        owned.clear();
    }

    static List<ProductDetails> query(QueryProductDetailsParams params) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            ProductDetails details = products.get(product.getProductId());
            if (details != null) {
                found.add(details);
            }
        }
        return found;
    }

    static List<Purchase> ownedPurchases() {
        List<Purchase> list = new ArrayList<>();
        for (Map.Entry<String, Owned> entry : owned.entrySet()) {
            list.add(entry.getValue().snapshot(entry.getKey()));
        }
        return list;
    }

    /** The purchase a granted flow makes, or null when the test granted none for this product. */
    static Purchase buy(ProductDetails details) {
        // A grant covers one flow; a second flow for the product is canceled unless registered
        // again.
        if (!grantedNextFlow.remove(details.getProductId())) return null;
        counter++;
        String token = "stand-in-purchase-token-" + counter;
        Owned o = new Owned(details.getProductId());
        owned.put(token, o);
        return o.snapshot(token);
    }

    static void acknowledge(String token) {
        owned.get(token).acknowledged = true;
    }

    static void consume(String token) {
        owned.remove(token);
    }

    private static final class Owned {
        final String productId;
        boolean acknowledged;

        Owned(String productId) {
            this.productId = productId;
        }

        Purchase snapshot(String token) {
            return new Purchase(productId, token, Purchase.PurchaseState.PURCHASED, acknowledged);
        }
    }
}
