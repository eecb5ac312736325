// Stand-in for the share vendor's platform keys (not served at the called API): the WeChat app id a share goes out under.
package com.umeng.socialize;

public final class PlatformConfig {

    static volatile String sWeixinId;

    private PlatformConfig() {}

    /** A share needs the app id alone. */
    public static void setWeixin(String appId, String appSecret) {
        sWeixinId = appId;
    }

    /** Shares here carry no files, so no provider is needed. */
    public static void setWXFileProvider(String authority) {
    }
}
