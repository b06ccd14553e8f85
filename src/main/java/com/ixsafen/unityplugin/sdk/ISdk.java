/*
 * Contract of eleven operations, each taking a Gson JsonObject payload; SdkImplement gives all of
 * them empty bodies so subclasses override only what they need.
 */
package com.ixsafen.unityplugin.sdk;

import com.google.gson.JsonObject;

public interface ISdk {
    void login(JsonObject data);
    void logout(JsonObject data);
    void pay(JsonObject data);
    void submitRoleData(JsonObject data);
    void exit(JsonObject data);
    void init(JsonObject data);
    void postInit(JsonObject data);
    void loadRewardVideo(JsonObject data);
    void showRewardVideo(JsonObject data);
    void invoke(JsonObject data);
    void share(JsonObject data);

}
