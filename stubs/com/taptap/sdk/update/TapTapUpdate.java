package com.taptap.sdk.update;

import android.app.Activity;

/** Stand-in for TapTap update: there is no store here, so every update is declined. */
public class TapTapUpdate {
    public static void updateGame(Activity activity, TapTapUpdateCallback callback) {
        callback.onCancel();
    }
}
