package com.taptap.payment.protocol.bean;

/** Stand-in for TapTap IAP's response codes (only those the stand-in answers). */
public enum TapPaymentResponseCode {
    OK(0),
    USER_CANCELED(1),
    ITEM_NOT_OWNED(8);

    private final int value;

    TapPaymentResponseCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
