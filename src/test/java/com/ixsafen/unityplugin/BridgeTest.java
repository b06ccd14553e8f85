/*
 * Checks the bridge between the launched activity, the game and NativeFacade. It covers activity
 * registration, wakeup messages, forwarding of game calls to the SdkImplement given to Setup,
 * starting other apps, the clipboard and device ids. Recorder replaces the SdkImplement to log
 * every forwarded call as a name and its JSON.
 */
package com.ixsafen.unityplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.braverio.activity.BraverioMainActivity;
import com.google.gson.JsonObject;
import com.ixsafen.unityplugin.sdk.SdkImplement;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BridgeTest extends PluginTestCase {

    @Test
    public void startMakesTheLauncherActivityCurrentEverywhereAndChecksPaymentsOnResume() {
        // A launch with no URI sends no wakeup; the resume is expected to run a payment check that
        // only logs.
        BraverioMainActivity activity = launch(null).get();

        // The same activity must be the current one for the main activity class, for NativeFacade
        // and for UnityPlayer.
        assertSame(activity, BraverioMainActivity.currentActivity);
        assertSame(activity, NativeFacade.GetMainActicity());
        assertSame(activity, UnityPlayer.currentActivity);
        assertTrue(printed().contains("支付没有进行初始化"));
        assertTrue(UnityPlayer.messages.isEmpty());
    }

    @Test
    public void wakeUpLinksAtLaunchAndLaterReachTheGame() {
        // The launch URI gives the first wakeup, the VIEW intent the second, and the MAIN intent
        // without data none.
        ActivityController<BraverioMainActivity> controller = launch("dinner://room/7");
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("dinner://room/8")));
        controller.newIntent(new Intent(Intent.ACTION_MAIN));

        // Each message wraps its fields in an envelope with protocol, version and data.
        assertEquals(Arrays.asList(
                "{\"protocol\":\"WakeupMessage\",\"version\":\"1.0\",\"data\":{\"uri\":\"dinner://room/7\"}}",
                "{\"protocol\":\"WakeupMessage\",\"version\":\"1.0\",\"data\":{\"uri\":\"dinner://room/8\"}}"),
                UnityPlayer.messages);
    }

    @Test
    public void gameCallsReachTheSdkImplementAndInitsRunOnce() {
        Recorder recorder = new Recorder();
        NativeFacade.Setup(recorder);
        BraverioMainActivity activity = launch(null).get();

        NativeFacade.init("{\"n\":1}");
        // The second init and the second postInit are not forwarded; only the first JSON of each
        // reaches the recorder.
        NativeFacade.init("{\"n\":2}");
        NativeFacade.postInit("{\"n\":1}");
        NativeFacade.postInit("{\"n\":2}");
        NativeFacade.login("{}");
        NativeFacade.logout("{}");
        NativeFacade.pay("{\"id\":\"gem\"}");
        NativeFacade.share("{}");
        NativeFacade.exit("{}");
        NativeFacade.loadRewardVideo("{}");
        NativeFacade.showRewardVideo("{}");
        NativeFacade.submitRoleData("{\"level\":3}");
        NativeFacade.invoke("{}");
        // Activity.RESULT_OK is -1, which is why the recorded entry reads 9 -1.
        shadowOf(activity).callOnActivityResult(9, Activity.RESULT_OK, null);
        // Putting back a plain SdkImplement keeps this recorder out of later calls on the static
        // facade.
        NativeFacade.Setup(new SdkImplement());

        assertSame(activity, recorder.main);
        assertEquals(Arrays.asList("init {\"n\":1}", "postInit {\"n\":1}", "login {}", "logout {}",
                "pay {\"id\":\"gem\"}", "share {}", "exit {}", "loadRewardVideo {}", "showRewardVideo {}",
                "submitRoleData {\"level\":3}", "invoke {}", "onActivityResult 9 -1"), recorder.calls);
    }

    @Test
    public void startsAnotherAppWithStringExtrasInANewTaskAndNothingWithoutALaunchIntent() {
        launch(null);
        Application app = RuntimeEnvironment.getApplication();
        ComponentName other = new ComponentName("com.example.other", "com.example.other.Main");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // The other app needs an activity with a MAIN/LAUNCHER filter, or the package manager
        // finds no launch intent for it.
        packages.addActivityIfNotPresent(other);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(other, launcher);
        Bundle bundle = new Bundle();
        bundle.putString("room", "7");

        NativeFacade.StartActivityWithBundle("com.example.other", bundle);
        Intent started = shadowOf(app).getNextStartedActivity();
        // A package with no launch intent starts nothing, which the null check below confirms.
        NativeFacade.StartActivity("com.example.missing");

        // Robolectric records the intent object itself, which StartActivity changes after the start.
        assertEquals("com.example.other", started.getPackage());
        assertEquals("7", started.getStringExtra("room"));
        // The start is expected to carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(shadowOf(app).getNextStartedActivity());
        // As tested, the installed check matches the package name regardless of case.
        assertTrue(NativeFacade.IsAppInstalled("COM.Example.OTHER"));
        assertFalse(NativeFacade.IsAppInstalled("com.example.missing"));
    }

    @Test
    public void clipboardKeepsTextIgnoresNullAndIsEmptyWithNothing() {
        launch(null);
        // An empty clipboard gives an empty string, not null.
        assertEquals("", NativeFacade.GetClipboardText());

        NativeFacade.SetClipboardText("invite 42");
        // A null text is ignored, so the earlier text stays.
        NativeFacade.SetClipboardText(null);

        assertEquals("invite 42", NativeFacade.GetClipboardText());
    }

    @Test
    public void deviceIdsAreReadOrEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        launch(null);
        // A device answers this System lookup from the Secure table; Robolectric keeps them apart.
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", NativeHelper.GetAndroidId());

        // Without READ_PHONE_STATE the IMEI lookup gives an empty string.
        assertEquals("", NativeHelper.GetImei());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(android.telephony.TelephonyManager.class)).setDeviceId("356938035643809");
        assertEquals("356938035643809", NativeHelper.GetImei());
    }

    /**
     * Records every forwarded call as its name followed by the compact JSON that Gson's toString
     * gives, so entries match the strings the test passed in. Only SetMainActivity keeps the base
     * behaviour.
     */
    static class Recorder extends SdkImplement {
        final List<String> calls = new ArrayList<>();
        Activity main;

        @Override
        public void SetMainActivity(Activity activityP) {
            super.SetMainActivity(activityP);
            // The inherited activity field is read after super has run, so main shows what
            // SdkImplement stored.
            main = activity;
        }

        @Override
        public void login(JsonObject data) { calls.add("login " + data); }
        @Override
        public void logout(JsonObject data) { calls.add("logout " + data); }
        @Override
        public void pay(JsonObject data) { calls.add("pay " + data); }
        @Override
        public void submitRoleData(JsonObject data) { calls.add("submitRoleData " + data); }
        @Override
        public void exit(JsonObject data) { calls.add("exit " + data); }
        @Override
        public void init(JsonObject data) { calls.add("init " + data); }
        @Override
        public void postInit(JsonObject data) { calls.add("postInit " + data); }
        @Override
        public void loadRewardVideo(JsonObject data) { calls.add("loadRewardVideo " + data); }
        @Override
        public void showRewardVideo(JsonObject data) { calls.add("showRewardVideo " + data); }
        @Override
        public void invoke(JsonObject data) { calls.add("invoke " + data); }
        @Override
        public void share(JsonObject data) { calls.add("share " + data); }
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            calls.add("onActivityResult " + requestCode + " " + resultCode);
        }
    }
}
