// Stand-in for Google Play Billing: which product type a purchase query asks for (taken; the
// stand-in's purchases are all subscriptions).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class QueryPurchasesParams {
    private QueryPurchasesParams() {}

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {}

        @NonNull
        public Builder setProductType(@NonNull String productType) {
            return this;
        }

        @NonNull
        public QueryPurchasesParams build() {
            // Library throws without a product type.
            return new QueryPurchasesParams();
        }
    }
}
