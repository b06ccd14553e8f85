package com.taptap.sdk.core;

import org.json.JSONObject;

/** Stand-in for TapTap's purchase event: it holds what would be reported. */
public class TapTapPurchasedEvent {
    private final String text;

    public TapTapPurchasedEvent(String orderId, String productId, int amount, String currency, String paymentMethod, JSONObject properties) {
        text = "orderId=" + orderId + " productId=" + productId + " amount=" + amount + " currency=" + currency
                + " paymentMethod=" + paymentMethod + " properties=" + properties;
    }

    @Override
    public String toString() {
        return text;
    }
}
