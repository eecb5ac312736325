// Stand-in for the share vendor's platform list (not served at the called API): each platform with the app that shares to it.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm", "微信");

    private final String mPackageName;
    private final String mShowWord;

    SHARE_MEDIA(String packageName, String showWord) {
        mPackageName = packageName;
        mShowWord = showWord;
    }

    public String getPackageName() {
        return mPackageName;
    }

    @Override
    public String toString() {
        return mShowWord;
    }
}
