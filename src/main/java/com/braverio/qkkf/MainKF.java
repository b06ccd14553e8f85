/*
 * Sets up and opens the QK customer-service chat. InitKF builds a shared CustomServiceBean with
 * channel code and app ID and starts the service. OpenKF later fills the player's nickname fields
 * on that same bean and opens the chat screen, and OnDestroy shuts the service down. All work is
 * posted to the activity's UI thread.
 */
package com.braverio.qkkf;

import android.app.Activity;

import com.qk.plugin.customservice.CustomServiceBean;
import com.qk.plugin.customservice.QKCustomService;

public class MainKF {
    /**
     * Created only inside InitKF's posted runnable, so OpenKF needs InitKF to have run first.
     */
    static CustomServiceBean customServiceBean ;
    public static void InitKF(Activity mainActivity,String appid,String ChannelCode)
    {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                customServiceBean = new CustomServiceBean();
                // Player fields start as empty strings until OpenKF supplies the nickname ID and
                // name.
                customServiceBean.setUid("");
                customServiceBean.setUsername("");
                customServiceBean.setNickNameId("");
                customServiceBean.setNickName("");
                customServiceBean.setChannelCode(ChannelCode);
                customServiceBean.setNickNameNote("");
                customServiceBean.setAppId(appid);
                customServiceBean.setVipLevel("");
                QKCustomService.getInstance().setCustomServiceBean(customServiceBean);
                QKCustomService.getInstance().onStart(mainActivity);
            }
        });
    }

    public static void OnDestroy(Activity mainActivity)
    {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                QKCustomService.getInstance().onDestroy(mainActivity);
            }
        });
    }

    public static void OpenKF(Activity mainActivity,String nickNameId,String  nickName){
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                customServiceBean.setNickNameId(nickNameId);
                customServiceBean.setNickName(nickName);
                // The bean is set again after editing so the service holds the updated nickname
                // before the chat opens.
                QKCustomService.getInstance().setCustomServiceBean(customServiceBean);
                QKCustomService.getInstance().goChatActivity(mainActivity);
            }
        });

    }
}
