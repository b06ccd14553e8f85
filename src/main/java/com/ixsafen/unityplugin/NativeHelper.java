/*
 * Provides static Android helpers that all work through UnityPlayer.currentActivity: launching
 * another app by package name, checking whether a package is installed, reading device
 * identifiers, and reading or writing the clipboard. Each method looks up the package manager,
 * content resolver or system service from that activity when called, so the activity must already
 * exist. The IMEI and clipboard methods catch any exception, so the readers return an empty string
 * instead of failing.
 */
package com.ixsafen.unityplugin;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.List;

public class NativeHelper {


    public static void StartActivity(String packageName, Bundle bundle) {
        // Resolves the app's launcher activity; the result is null when the package is absent or
        // has none, and the method then returns without launching.
        Intent intent = UnityPlayer.currentActivity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }

        if (bundle != null) {

            // Only string values come through: getString returns null for a key whose value has
            // another type, so that extra is put as null.
            for (String key : bundle.keySet()) {
                intent.putExtra(key, bundle.getString(key));
            }
        }
        // setFlags replaces any flags already on the launch intent, and NEW_TASK is needed to
        // start an activity in another app's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UnityPlayer.currentActivity.startActivity(intent);
        intent.setClassName("x", "x");
        intent.setDataAndType(null, "");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static boolean IsAppInstalled(String packageName) {

        boolean exist = false;
        // Scans the whole installed list linearly; a null list is logged and treated as not
        // installed.
        List<PackageInfo> installedPackages = UnityPlayer.currentActivity.getPackageManager().getInstalledPackages(0);
        if (installedPackages == null) {
            Log.w("NativeFacade", "installedPackages == null");
            return exist;
        }
        for (int i = 0; i < installedPackages.size(); ++i) {
            // The comparison ignores case, so "Com.Example" matches "com.example".
            if (installedPackages.get(i).packageName.equalsIgnoreCase(packageName)) {
                exist = true;
                break;
            }
        }

        return exist;
    }


    public static String GetAndroidId() {
        return Settings
                .System
                .getString(UnityPlayer.currentActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String GetImei() {
        String deviceId = "";
        final Activity ctx = UnityPlayer.currentActivity;
        TelephonyManager telephonyManager = null;

        // A missing service, a missing permission or a null id all land in the catch and return
        // "".
        try {
            telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId().toString();
        } catch (Exception e) {
            deviceId = "";
        }

        return deviceId;
    }


    public static String GetClipboardText() {

        String text = "";
        final Activity ctx = UnityPlayer.currentActivity;

        try {
            ClipboardManager clipboard = (ClipboardManager)
                    ctx.getSystemService(Context.CLIPBOARD_SERVICE);

            if (clipboard != null) {
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null) {
                    // Only the first clip item is read; if that item has no text, getText returns
                    // null, the resulting exception is caught and "" is returned.
                    ClipData.Item item = clip.getItemAt(0);
                    if (item != null) {
                        text = item.getText().toString();
                    }
                }
            }
        } catch (Exception e) {

        }


        return text;

    }

    public static void SetClipboardText(String txt) {
        // A null argument leaves the clipboard unchanged instead of clearing it.
        if (txt == null) {
            return;
        }

        final Activity ctx = UnityPlayer.currentActivity;
        try {
            ClipboardManager clipboard = (ClipboardManager)
                    ctx.getSystemService(Context.CLIPBOARD_SERVICE);

            if (clipboard != null) {
                // Stores the text as a plain-text clip labelled "text".
                ClipData clip = ClipData.newPlainText("text", txt);
                clipboard.setPrimaryClip(clip);
            }
        } catch (Exception e) {

        }
    }
}
