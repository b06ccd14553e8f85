package com.xingin.xhssharesdk.core;

import android.content.Context;

import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;

/**
 * Stand-in for the Xiaohongshu share SDK (it hands a note to the Xiaohongshu app, which is not
 * here): registration succeeds, and a shared note is printed.
 */
public class XhsShareSdk {
    public static void registerApp(Context context, String appKey, XhsShareGlobalConfig config, XhsShareRegisterCallback callback) {
        callback.onSuccess();
    }

    public static void shareNote(Context context, XhsNote note) {
        System.out.println("XhsShareSdk.shareNote " + note);
    }
}
