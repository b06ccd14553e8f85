package com.taptap.sdk.login;

/** Stand-in for a TapTap account, made by the sign-in stand-in. */
public class TapTapAccount {
    private final String name;
    private final String openId;
    private final AccessToken accessToken;

    TapTapAccount(String name, String openId, AccessToken accessToken) {
        this.name = name;
        this.openId = openId;
        this.accessToken = accessToken;
    }

    public String getName() {
        return name;
    }

    public String getOpenId() {
        return openId;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
