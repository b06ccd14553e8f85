package com.taptap.payment.iap.api.bean;

/** Stand-in for a TapTap IAP product, as the store stand-in's catalog holds it. */
public class ProductDetails {
    private final String productId;
    private final OneTimePurchaseOfferDetails offer;

    public ProductDetails(String productId, String currencyCode, String formattedPrice) {
        this.productId = productId;
        this.offer = new OneTimePurchaseOfferDetails(currencyCode, formattedPrice);
    }

    public String getProductId() {
        return productId;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offer;
    }

    public static class OneTimePurchaseOfferDetails {
        private final String currencyCode;
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(String currencyCode, String formattedPrice) {
            this.currencyCode = currencyCode;
            this.formattedPrice = formattedPrice;
        }

        public String getPriceCurrencyCode() {
            return currencyCode;
        }

        public String getFormatterPrice() {
            return formattedPrice;
        }
    }
}
