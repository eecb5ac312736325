// Stand-in for the share vendor's platform keys (not served at the called API): the WeChat app id a share goes out under.
package com.umeng.socialize;

public final class PlatformConfig {

    static volatile String sWeixinId;
    static volatile String sWeixinSecret;
    static volatile String sFileProvider;

    private PlatformConfig() {}

    public static void setWeixin(String appId, String appSecret) {
        sWeixinId = appId;
        sWeixinSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        sFileProvider = authority;
    }
}
