package com.taptap.sdk.compliance.option;

/** Stand-in for TapTap anti-addiction's options; the stand-in has no use for them. */
public class TapTapComplianceOptions {
    public TapTapComplianceOptions(boolean option1, boolean option2) {
    }
}
