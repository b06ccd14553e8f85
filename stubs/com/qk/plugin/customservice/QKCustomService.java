package com.qk.plugin.customservice;

import android.app.Activity;

/**
 * Stand-in for QK customer service (a service's chat, not served here): opening the chat prints
 * the profile it would open with.
 */
public class QKCustomService {
    private static final QKCustomService instance = new QKCustomService();
    private CustomServiceBean bean;

    public static QKCustomService getInstance() {
        return instance;
    }

    public void setCustomServiceBean(CustomServiceBean customServiceBean) {
        bean = customServiceBean;
    }

    public void onStart(Activity activity) {
        System.out.println("QKCustomService.onStart appId=" + bean.appId + " channel=" + bean.channelCode);
    }

    public void onDestroy(Activity activity) {
        System.out.println("QKCustomService.onDestroy");
    }

    public void goChatActivity(Activity activity) {
        System.out.println("QKCustomService.goChatActivity uid=" + bean.uid + " nickNameId=" + bean.nickNameId
                + " nickName=" + bean.nickName + " appId=" + bean.appId + " channel=" + bean.channelCode);
    }
}
