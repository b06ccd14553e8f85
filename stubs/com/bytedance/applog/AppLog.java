package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for ByteDance AppLog (a reporting service, not served here): each event is printed
 * with the app id and channel given to init, in place of being sent.
 */
public class AppLog {
    private static final AppLog instance = new AppLog();
    private static InitConfig config;

    public static void setEncryptAndCompress(boolean enabled) {
    }

    public static AppLog getInstance() {
        return instance;
    }

    public static void init(Context context, InitConfig initConfig, Activity activity) {
        config = initConfig;
        System.out.println("AppLog.init appId=" + config.appId + " channel=" + config.channel);
    }

    public static void onEventV3(String event, JSONObject params) {
        String app = config == null ? "" : " appId=" + config.appId + " channel=" + config.channel;
        System.out.println("AppLog.onEventV3 " + event + " " + params + app);
    }
}
