package com.taptap.sdk.core;

/** Stand-in for the TapTap SDK's options (the TapTap SDK is not served here). */
public class TapTapSdkOptions {
    final String clientId;

    public TapTapSdkOptions(String clientId, String clientToken, int region) {
        this.clientId = clientId;
    }

    public void setEnableLog(boolean enableLog) {
    }
}
