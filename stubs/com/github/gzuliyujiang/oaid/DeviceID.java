package com.github.gzuliyujiang.oaid;

import android.content.Context;

import java.util.UUID;

/** Stand-in for the OAID library (the device's id, not served here): one random OAID per run. */
public class DeviceID {
    private static final String OAID = UUID.randomUUID().toString();

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetComplete(OAID);
    }
}
