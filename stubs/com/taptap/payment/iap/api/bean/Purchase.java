package com.taptap.payment.iap.api.bean;

/** Stand-in for a TapTap IAP purchase, made by the store stand-in. */
public class Purchase {
    private final String productId;
    private final String orderId;
    private final String orderToken;
    private final String purchaseToken;

    public Purchase(String productId, String orderId, String orderToken, String purchaseToken) {
        this.productId = productId;
        this.orderId = orderId;
        this.orderToken = orderToken;
        this.purchaseToken = purchaseToken;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderToken() {
        return orderToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
