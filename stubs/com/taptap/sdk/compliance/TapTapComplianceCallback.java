package com.taptap.sdk.compliance;

import java.util.Map;

/** Stand-in for TapTap anti-addiction's callback type. */
public interface TapTapComplianceCallback {
    void onComplianceResult(int code, Map<String, ?> data);
}
