package com.taptap.sdk.update;

/** Stand-in for TapTap update's callback. */
public interface TapTapUpdateCallback {
    void onCancel();
}
