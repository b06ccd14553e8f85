package com.taptap.sdk.core;

/** Stand-in for TapTap's event reporting: each call prints what would be reported. */
public class TapTapEvent {
    public static void setUserId(String userId) {
        System.out.println("TapTapEvent.setUserId " + userId);
    }

    public static void clearUser() {
        System.out.println("TapTapEvent.clearUser");
    }

    public static void logPurchasedEvent(TapTapPurchasedEvent event) {
        System.out.println("TapTapEvent.logPurchasedEvent " + event);
    }
}
