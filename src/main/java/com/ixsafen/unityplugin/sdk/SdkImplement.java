/*
 * Base ISdk implementation in which every interface method is empty, so subclasses override only
 * the calls they support. SetMainActivity stores the activity in a protected field for those
 * overrides.
 */
package com.ixsafen.unityplugin.sdk;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

public class SdkImplement implements ISdk {
    /**
     * Null until SetMainActivity is called; subclasses must have it set before using it.
     */
    protected Activity activity;

    public void SetMainActivity(Activity activityP)
    {
        activity = activityP;
    }

    @Override
    public void login(JsonObject data) {
    }
    @Override
    public void logout(JsonObject data) {
    }

    @Override
    public void pay(JsonObject data) {
    }
    @Override
    public void submitRoleData(JsonObject data) {
    }

    @Override
    public void exit(JsonObject data) {
    }

    @Override
    public void init(JsonObject data) {
    }

    @Override
    public void postInit(JsonObject data) {

    }

    @Override
    public void loadRewardVideo(JsonObject data) {

    }

    @Override
    public void showRewardVideo(JsonObject data) {

    }

    @Override
    public void invoke(JsonObject data) {

    }

    @Override
    public void share(JsonObject data) {

    }

    /**
     * Not part of ISdk; an empty hook that subclasses can override to handle activity results.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){}
}
