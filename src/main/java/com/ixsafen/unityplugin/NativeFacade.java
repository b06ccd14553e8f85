/*
 * Forwards game-side calls to an SDK implementation and sends messages back to the Unity game.
 * Each incoming call carries a JSON string, which the shared Gson instance parses into a
 * JsonObject and hands to the SdkImplement held in static state. Outgoing objects are wrapped in a
 * NativeMessage tagged with their class's simple name, then delivered to the "FromNative" method
 * of the "NativeFacade" game object. Setup and SetMainActivity each push the stored activity into
 * the implementation, so the implementation ends up with the latest activity whichever of the two
 * runs first.
 */
package com.ixsafen.unityplugin;

import android.content.Intent;
import android.os.Bundle;

import com.ixsafen.unityplugin.messages.NativeMessage;
import com.ixsafen.unityplugin.sdk.SdkImplement;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.unity3d.player.UnityPlayer;

public class NativeFacade {


    /**
     * Default instance so calls made before Setup still have a target; Setup replaces it.
     */
    private static SdkImplement mImp = new SdkImplement();

    /**
     * Set only after the matching implementation call returns, so a call that throws leaves the
     * flag false and a later call retries.
     */
    private static boolean mIsInited = false;
    private static boolean mIsPostInited = false;

    private static MainActivity mActivity;
    private static Gson mGson = new Gson();

    /**
     * Sending a WakeupMessage yields JSON such as
     * {"protocol":"WakeupMessage","version":"1.0","data":{"uri":...}}, with data serialized from
     * its runtime fields.
     */
    public static void sendToGame(Object message) {

        NativeMessage nativeMessage = new NativeMessage();
        nativeMessage.protocol = message.getClass().getSimpleName();
        nativeMessage.data = message;


        UnityPlayer.UnitySendMessage("NativeFacade", "FromNative", mGson.toJson(nativeMessage));
    }

    /**
     * Passes the string through unchanged, so the caller must build the envelope format itself.
     */
    public static void sendToGame(String msg) {
        UnityPlayer.UnitySendMessage("NativeFacade", "FromNative", msg);
    }


    public static void Setup(SdkImplement imp) {

        // Passes the current mActivity, which is null if SetMainActivity has not run yet; a later
        // SetMainActivity then supplies it.
        mImp = imp;
        mImp.SetMainActivity(mActivity);
    }

    public static void SetMainActivity(MainActivity act) {
        mActivity = act;
        mImp.SetMainActivity(mActivity);
    }

    public static MainActivity GetMainActicity() {
        return mActivity;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        mImp.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * After one successful init, any further calls are ignored, along with their data.
     */
    public static void init(String data) {

        if (mIsInited)
            return;

        JsonObject obj = mGson.fromJson(data, JsonObject.class);

        mImp.init(obj);

        mIsInited = true;
    }

    public static void postInit(String data) {

        if (mIsPostInited)
            return;

        JsonObject obj = mGson.fromJson(data, JsonObject.class);

        mImp.postInit(obj);

        mIsPostInited = true;
    }

    /**
     * Unlike init and postInit, this and the calls below forward every request with no guard.
     */
    public static void login(String data) {

        JsonObject obj = mGson.fromJson(data, JsonObject.class);

        mImp.login(obj);
    }

    public static void logout(String data) {

        JsonObject obj = mGson.fromJson(data, JsonObject.class);

        mImp.logout(obj);
    }

    public static void pay(String data) {

        JsonObject obj = mGson.fromJson(data, JsonObject.class);

        mImp.pay(obj);
    }

    public static void share(String data) {

        JsonObject obj = mGson.fromJson(data, JsonObject.class);

        mImp.share(obj);
    }

    public static void exit(String data) {

        JsonObject obj = mGson.fromJson(data, JsonObject.class);
        mImp.exit(obj);
    }

    public static void showRewardVideo(String data) {

        JsonObject obj = mGson.fromJson(data, JsonObject.class);

        mImp.showRewardVideo(obj);
    }

    public static void loadRewardVideo(String data) {

        JsonObject obj = mGson.fromJson(data, JsonObject.class);

        mImp.loadRewardVideo(obj);
    }

    public static void submitRoleData(String data) {

        JsonObject obj = mGson.fromJson(data, JsonObject.class);

        mImp.submitRoleData(obj);
    }

    public static void invoke(String data) {

        JsonObject obj = mGson.fromJson(data, JsonObject.class);
        mImp.invoke(obj);
    }

    public static void StartActivity(String packageName) {
        // A null bundle means the launched app receives no extras.
        NativeHelper.StartActivity(packageName,null);
    }

    public static void StartActivityWithBundle(String packageName, Bundle bundle) {
        NativeHelper.StartActivity(packageName,bundle);
    }

    public static boolean IsAppInstalled(String packageName) {
        return NativeHelper.IsAppInstalled(packageName);
    }

    public static String GetClipboardText() {
        return NativeHelper.GetClipboardText();
    }

    public static void SetClipboardText(String text) {

        NativeHelper.SetClipboardText(text);
    }
}
