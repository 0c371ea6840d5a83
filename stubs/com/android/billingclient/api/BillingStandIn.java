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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class BillingStandIn {
    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    private static final Set<String> grantedNextFlow = new HashSet<>();
    /** Purchases made through a granted flow, by token: product id and acknowledged flag. */
    private static final Map<String, Owned> owned = new LinkedHashMap<>();
    private static int counter;

    private BillingStandIn() {}

    /**
     * Test hook: a subscription (SUBS) with this id is on sale at this price, with one offer of one
     * pricing phase. Its billing period follows the id: P1W when it contains "week", P1Y when it
     * contains "year", else P1M. The price in micros is read from the digits of formattedPrice.
     */
    public static synchronized void registerProduct(@NonNull String productId, @NonNull String formattedPrice) {
        String lower = productId.toLowerCase(Locale.ROOT);
        String period = lower.contains("week") ? "P1W" : lower.contains("year") ? "P1Y" : "P1M";
        ProductDetails.PricingPhase phase =
                new ProductDetails.PricingPhase(formattedPrice, micros(formattedPrice), period);
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                "offer-token-" + productId,
                new ProductDetails.PricingPhases(Collections.singletonList(phase)));
        products.put(productId, new ProductDetails(productId, BillingClient.ProductType.SUBS, productId,
                Collections.singletonList(offer)));
    }

    /** Test hook: the next billing flow for this product ends OK with a PURCHASED, unacknowledged purchase. */
    public static synchronized void registerPurchase(@NonNull String productId) {
        grantedNextFlow.add(productId);
    }

    /** Test hook: no products, no purchases, no grants. */
    public static synchronized void reset() {
        products.clear();
        grantedNextFlow.clear();
        owned.clear();
    }

    private static long micros(String formattedPrice) {
        String number = formattedPrice.replaceAll("[^0-9.,]", "");
        if (number.indexOf('.') < 0) number = number.replace(',', '.');
        else number = number.replace(",", "");
        try {
            return new BigDecimal(number).movePointRight(6).longValue();
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    static synchronized List<ProductDetails> query(QueryProductDetailsParams params) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            ProductDetails details = products.get(product.getProductId());
            if (details != null && details.getProductType().equals(product.getProductType())) {
                found.add(details);
            }
        }
        return found;
    }

    static synchronized List<Purchase> ownedPurchases(String productType) {
        List<Purchase> list = new ArrayList<>();
        for (Map.Entry<String, Owned> entry : owned.entrySet()) {
            Owned o = entry.getValue();
            if (o.productType.equals(productType)) list.add(o.snapshot(entry.getKey()));
        }
        return list;
    }

    static synchronized boolean isOwned(String productId) {
        for (Owned o : owned.values()) {
            if (o.productId.equals(productId)) return true;
        }
        return false;
    }

    /** The purchase a granted flow makes, or null when the test granted none for this product. */
    static synchronized Purchase buy(ProductDetails details) {
        if (!grantedNextFlow.remove(details.getProductId())) return null;
        counter++;
        String token = "stand-in-purchase-token-" + counter;
        Owned o = new Owned(details.getProductId(), details.getProductType(), "GPA.STAND-IN-" + counter,
                System.currentTimeMillis());
        owned.put(token, o);
        return o.snapshot(token);
    }

    static synchronized boolean acknowledge(String token) {
        Owned o = owned.get(token);
        if (o == null) return false;
        o.acknowledged = true;
        return true;
    }

    static synchronized boolean consume(String token) {
        return owned.remove(token) != null;
    }

    private static final class Owned {
        final String productId;
        final String productType;
        final String orderId;
        final long purchaseTime;
        boolean acknowledged;

        Owned(String productId, String productType, String orderId, long purchaseTime) {
            this.productId = productId;
            this.productType = productType;
            this.orderId = orderId;
            this.purchaseTime = purchaseTime;
        }

        Purchase snapshot(String token) {
            return new Purchase(productId, token, orderId, purchaseTime, Purchase.PurchaseState.PURCHASED, acknowledged);
        }
    }
}
