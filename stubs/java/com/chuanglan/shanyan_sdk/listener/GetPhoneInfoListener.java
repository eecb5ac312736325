// Stand-in for the carrier one-key sign-in SDK's listener of its number prefetch (a sign-in service no registry serves).
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {

    void getPhoneInfoStatus(int code, String result);
}
