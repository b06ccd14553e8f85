package com.taptap.sdk.compliance;

import android.app.Activity;

import java.util.Collections;

/**
 * Stand-in for TapTap anti-addiction (a service, not served here): every account that starts up
 * passes (code 500), and no age is known (-1).
 */
public class TapTapCompliance {
    private static TapTapComplianceCallback callback;

    public static void registerComplianceCallback(TapTapComplianceCallback complianceCallback) {
        callback = complianceCallback;
    }

    public static void startup(Activity activity, String openId) {
        System.out.println("TapTapCompliance.startup " + openId);
        if (callback != null) {
            callback.onComplianceResult(500, Collections.emptyMap());
        }
    }

    public static int getAgeRange() {
        return -1;
    }

    public static void exit() {
        System.out.println("TapTapCompliance.exit");
    }
}
