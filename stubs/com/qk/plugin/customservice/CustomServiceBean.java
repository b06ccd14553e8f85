package com.qk.plugin.customservice;

/** Stand-in for the QK customer service profile of the player. */
public class CustomServiceBean {
    String uid;
    String nickNameId;
    String nickName;
    String channelCode;
    String appId;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
    }

    public void setNickNameId(String nickNameId) {
        this.nickNameId = nickNameId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setNickNameNote(String nickNameNote) {
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setVipLevel(String vipLevel) {
    }
}
