/*
 * Bridges TapTap SDK initialization, login, anti-addiction and update flows to the game. Every
 * outcome is sent as a JSON string with "protocol" and "data" through NativeFacade.sendToGame. In
 * "data", result 0 generally means success and 1 means failure, while the anti-addiction callback
 * maps code 500 to 0. OnInit must run first: it registers the compliance callback that later
 * answers OnAntiAddiction and sets the is_init flag that updateGame checks. Login results arrive
 * asynchronously from OnLogin's callback or synchronously from OncheckLogin.
 */
package com.braverio.taptapsdk;

import android.app.Activity;

import com.ixsafen.unityplugin.NativeFacade;
import com.taptap.sdk.compliance.TapTapCompliance;
import com.taptap.sdk.compliance.TapTapComplianceCallback;
import com.taptap.sdk.compliance.option.TapTapComplianceOptions;
import com.taptap.sdk.core.TapTapEvent;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.AccessToken;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;
import com.taptap.sdk.update.TapTapUpdate;
import com.taptap.sdk.update.TapTapUpdateCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Login {

    /**
     * OnInit sets this to true at its end; updateGame refuses to run until then.
     */
    static boolean is_init=false;
    /**
     * SDK初始化
     */
    public static void  OnInit(Activity activity){
        TapTapSdkOptions sdkOptions=new TapTapSdkOptions("YOUR_TAPTAP_CLIENT_ID",
                "YOUR_TAPTAP_CLIENT_TOKEN",0);
        sdkOptions.setEnableLog(false);
        // Compliance options are passed at init time; the callback registered next receives the
        // outcomes of TapTapCompliance.startup.
        TapTapSdk.init(activity, sdkOptions,new TapTapComplianceOptions(true, true));
        // 注册防沉迷回调
        TapTapCompliance.registerComplianceCallback(new TapTapComplianceCallback(){
            // 处理服务端下发的指令
            // @param code 状态码
            // @param data 防沉迷数据，部分状态码没有该数据
            @Override
            public void onComplianceResult(int code, Map<String, ?> data) {
            // Each compliance result is forwarded as an AntiAddiction message carrying the raw
            // code and the current age range.
            System.out.println("防沉迷回调:" + code);
            int ageRange = TapTapCompliance.getAgeRange();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("protocol", "AntiAddiction");
                // Only code 500 yields result 0; code 500 sends result 0 and code 1000 sends
                // result 1, with the raw code kept alongside so the game can tell other cases
                // apart.
                JSONObject jsonData = new JSONObject()
                        .put("result", (code==500)?0:1)
                        .put("code", code)
                        .put("ageRange", ageRange);
                jsonObject.put("data", jsonData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsonstr=jsonObject.toString();
            NativeFacade.sendToGame(jsonstr);
            }
        });

        // The InitMessage with result 0 is sent right after TapTapSdk.init returns, without
        // waiting on any SDK callback.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("protocol", "InitMessage");
            JSONObject jsonData = new JSONObject()
                    .put("result", 0);
            jsonObject.put("data", jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonstr=jsonObject.toString();
        System.out.println("SDK初始化"+jsonstr);
        NativeFacade.sendToGame(jsonstr);
        // Set last, so updateGame stays blocked if anything above throws.
        is_init=true;
        System.out.println("SDK初始化完毕");
    }

    /**
     * Reports the stored session without prompting. With a current account it sends the same
     * success fields as OnLogin; otherwise it sends result 1 with an empty uid and token.
     */
    public static void OncheckLogin(){
        TapTapAccount currentAccount = TapTapLogin.getCurrentTapAccount();
        if (currentAccount != null) {
            AccessToken accessToken=currentAccount.getAccessToken();
            // Tags analytics events with the account's open ID, as OnLogin does after a fresh
            // login.
            TapTapEvent.setUserId(currentAccount.getOpenId());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("protocol", "LoginMessage");
                // uid carries the access token's MAC key and token carries its kid; channelId is
                // fixed at 0 and sdk_openid holds the open ID.
                JSONObject jsonData = new JSONObject()
                        .put("result", 0)
                        .put("pt", "taptap")
                        .put("uid", accessToken.getMacKey())
                        .put("token", accessToken.getKid())
                        .put("channelId", 0)
                        .put("sdk_openid",currentAccount.getOpenId());
                jsonObject.put("data", jsonData);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsonstr=jsonObject.toString();

            NativeFacade.sendToGame(jsonstr);
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("protocol", "LoginMessage");
                // The failure message lacks channelId and sdk_openid, so the game must not expect
                // them when result is 1.
                JSONObject jsonData = new JSONObject()
                        .put("result", 1)
                        .put("pt", "taptap")
                        .put("uid", "")
                        .put("token", "");
                jsonObject.put("data", jsonData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsonstr=jsonObject.toString();
            NativeFacade.sendToGame(jsonstr);
        }
    }

    /**
     * 登陆
     */
    public static void  OnLogin(Activity activity){
        // 拉起授权，获取 AccessToken 和用户信息
        String[] permissions = new String[]{
                "public_profile",
                "basic_info"
        };
        // Starts interactive authorization with the public_profile and basic_info scopes; each of
        // the three callbacks answers the game with a LoginMessage.
        TapTapLogin.loginWithScopes(activity, permissions, new TapTapCallback<TapTapAccount>() {
            // 登陆成功回调
            @Override
            public void onSuccess(TapTapAccount account) {
                System.out.println("登陆成功,name:"+account.getName()+"openid:"+account.getOpenId());
                //更新taptap的userid
                TapTapEvent.setUserId(account.getOpenId());
                //登陆成功处理
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("protocol", "LoginMessage");
                    // Field layout matches OncheckLogin's success message so the game can handle
                    // both the same way.
                    JSONObject jsonData = new JSONObject()
                            .put("result", 0)
                            .put("pt", "taptap")
                            .put("uid", account.getAccessToken().getMacKey())
                            .put("token", account.getAccessToken().getKid())
                            .put("channelId", 0)
                            .put("sdk_openid",account.getOpenId());
                    jsonObject.put("data", jsonData);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String jsonstr=jsonObject.toString();
                NativeFacade.sendToGame(jsonstr);
            }

            // 取消授权回调
            @Override
            public void onCancel() {
                System.out.println("登陆取消");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("protocol", "LoginMessage");
                    // Cancel and failure send result 1 with a msg text instead of uid and token;
                    // cancel uses a fixed message, failure uses the exception's message.
                    JSONObject jsonData = new JSONObject()
                            .put("result", 1)
                            .put("msg", "用户取消");
                    jsonObject.put("data", jsonData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String jsonstr=jsonObject.toString();
                NativeFacade.sendToGame(jsonstr);
            }

            // 授权失败
            @Override
            public void onFail(TapTapException exception) {
                System.out.println("登陆失败"+exception.getMessage());
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("protocol", "LoginMessage");
                    JSONObject jsonData = new JSONObject()
                            .put("result", 1)
                            .put("msg", exception.getMessage());
                    jsonObject.put("data", jsonData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String jsonstr=jsonObject.toString();
                NativeFacade.sendToGame(jsonstr);
            }
        });
    }



    /**
     * Clears the analytics user, leaves compliance and ends the TapTap session; unlike login,
     * nothing is sent to the game.
     */
    public static void  OnLogout(){
        // 清除事件用户
        TapTapEvent.clearUser();
        // 退出防沉迷
        TapTapCompliance.exit();
        // 注销
        TapTapLogin.logout();
    }


    /**
     * Needs a logged-in account; without one it only prints and the game gets no AntiAddiction
     * message. Results otherwise come later through the callback registered in OnInit.
     */
    public static void  OnAntiAddiction(Activity activity){
        // 开始防沉迷认证
        System.out.println("实名认证开始");
        TapTapAccount currentAccount = TapTapLogin.getCurrentTapAccount();
        if (currentAccount != null) {
            // 传入当前账户的 openId，开始认证
            TapTapCompliance.startup(activity, currentAccount.getOpenId());
        }else {
            System.out.println("未找到账户信息");
        }
    }

    public static void updateGame(Activity mainActivity){
        // Before OnInit completes, the update request is dropped with only a console line.
        if(is_init){
            TapTapUpdate.updateGame(mainActivity, new TapTapUpdateCallback() {
                        // Only cancellation is reported back, as an InstallAppMessage with result
                        // 1; no success message is sent from here.
                        @Override
                        public void onCancel() {
                            System.out.println("用户取消整包更新");
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("protocol", "InstallAppMessage");
                                JSONObject jsonData = new JSONObject()
                                        .put("result", 1)
                                        .put("msg", "用户取消整包更新");
                                jsonObject.put("data", jsonData);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String jsonstr=jsonObject.toString();
                            NativeFacade.sendToGame(jsonstr);
                        }});
        }
        else {
            System.out.println("TAPTAP未初始化");
        }
    }


}
