package com.taptap.sdk.core;

import android.content.Context;

import com.taptap.sdk.compliance.option.TapTapComplianceOptions;

/** Stand-in for the TapTap SDK's entry point: there is no TapTap service to start here. */
public class TapTapSdk {
    public static void init(Context context, TapTapSdkOptions options, TapTapComplianceOptions complianceOptions) {
        System.out.println("TapTapSdk.init " + options.clientId);
    }
}
