package com.xingin.xhssharesdk.model.config;

/** Stand-in for the Xiaohongshu share SDK's settings; the stand-in has no use for them. */
public class XhsShareGlobalConfig {
    public void setEnableLog(boolean enableLog) {
    }

    public void setClearCacheWhenShareComplete(boolean clearCache) {
    }

    public void setFileProviderAuthority(String authority) {
    }
}
