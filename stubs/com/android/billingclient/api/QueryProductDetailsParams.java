// Stand-in for Google Play Billing: which products a product query asks for.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Keeps only the requested product ids, which BillingStandIn.query looks up; the builders run no
 * checks.
 */
public final class QueryProductDetailsParams {
    private final List<Product> productList;

    private QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    @NonNull
    List<Product> getProductList() {
        return productList;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> productList;

        private Builder() {}

        @NonNull
        public Builder setProductList(@NonNull List<Product> productList) {
            this.productList = productList;
            return this;
        }

        @NonNull
        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(productList);
        }
    }

    /** One product asked for: its id (its type is taken; the stand-in's products are all subscriptions). */
    public static final class Product {
        private final String productId;

        private Product(String productId) {
            this.productId = productId;
        }

        @NonNull
        String getProductId() {
            return productId;
        }

        @NonNull
        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;

            private Builder() {}

            @NonNull
            public Builder setProductId(@NonNull String productId) {
                this.productId = productId;
                return this;
            }

            @NonNull
            public Builder setProductType(@NonNull String productType) {
                // The type is dropped, unlike Play Billing, which keeps it for the query.
                return this;
            }

            @NonNull
            public Product build() {
                return new Product(productId);
            }
        }
    }
}
