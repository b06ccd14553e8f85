/*
 * Wraps the ByteDance AppLog and conversion SDKs behind static calls. Init stores the activity and
 * channel and starts both SDKs, after which OnRegister, Login and PayResult report registration,
 * login and purchase events. OnRegister reuses the channel saved by Init, so Init must run first.
 */
package com.braverio.bytedance;

import android.app.Activity;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ByteDanceSDK {
    /**
     * Set by Init and used as both context and activity when starting the two SDKs.
     */
    static protected Activity MainActivity;
    static protected String MainChannel;//渠道号

    public static void Init(Activity activity ,String APPID,String channel) {
        MainActivity=activity;
        MainChannel=channel;

        // A null or empty channel is replaced with "QK"; only a supplied channel is logged.
        if (MainChannel==null||MainChannel.isEmpty()){
            MainChannel="QK";
        }else {
            Log.i("text","渠道号："+MainChannel);
        }
        Log.i("text","APPID："+APPID);

        InitConfig config = new InitConfig(APPID,MainChannel);
        config.setUriConfig(0);//上报地区配置
        config.setImeiEnable(false);//是否收集IMEI
        config.setAndroidIdEnabled(false);//是否收集AndroidId
        config.setMacEnable(false);//是否收集Mac地址
        config.setAutoTrackEnabled(true);//开启自动埋点收集页面
        config.setLogEnable(true);//日志显示
        config.setEnablePlay(true);
        config.setAutoStart(true);
        config.setAutoActive(true);
        AppLog.setEncryptAndCompress(true);//开启加密和压缩

        // The conversion SDK is handed the AppLog instance before AppLog.init runs, so both work
        // with one AppLog.
        BDConvert.getInstance().init(MainActivity,AppLog.getInstance());

        AppLog.init(MainActivity,config,MainActivity);

        Log.i("test", "Init: 初始化完成");
    }


    public static void OnRegister(boolean isSuccess){
        //用户注册之后调用该方法进行注册数据上报。参数1：渠道号；参数2：判定本次注册是否成功；
        GameReportHelper.onEventRegister(MainChannel,isSuccess);

        Log.i("test", "Report_register: 注册成功");
    }


    /**
     * The user ID is sent under the key "username" of a "login" event.
     */
    public static void Login(String UserID){
        //用户登陆成功之后调用该方法进行登陆数据上报
        JSONObject params = new JSONObject();
        try {
            params.put("username", UserID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3("login", params);
        Log.i("text","UserID："+UserID);
        Log.i("test", "Report_register: 登录完成");
    }

    /**
     * Every argument passes straight through to the purchase report; no amount or currency
     * conversion happens here.
     */
    public static void PayResult(String paymentScenario, String paymentService, String paymentAccount,int totalAmount, String currencyType, String paymentType, boolean isSuccess, int paymentScale){
        //用户付费事件上报
        GameReportHelper.onEventPurchase(paymentScenario,paymentService,paymentAccount,totalAmount,currencyType,paymentType,isSuccess,paymentScale);
        Log.i("test", "Report_register: 支付完成");
    }

}
