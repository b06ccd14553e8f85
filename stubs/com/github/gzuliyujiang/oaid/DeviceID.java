package com.github.gzuliyujiang.oaid;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the OAID library (the device's id, not served here): one random OAID per run.
 * A test may make the next lookup fail.
 */
public class DeviceID {
    private static final String OAID = UUID.randomUUID().toString();
    private static String failNext;

    public static void getOAID(Context context, IGetter getter) {
        String failure = failNext;
        failNext = null;
        if (failure != null) {
            getter.onOAIDGetError(new RuntimeException(failure));
        } else {
            getter.onOAIDGetComplete(OAID);
        }
    }

    /** Stand-in only: the next lookup fails with this message. */
    public static void failNext(String message) {
        failNext = message;
    }
}
