package com.github.gzuliyujiang.oaid;

import android.app.Application;

/** Stand-in for the OAID library's registration; the stand-in device needs none. */
public class DeviceIdentifier {
    public static void register(Application application) {
    }
}
