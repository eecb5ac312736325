// Stand-in for the carrier one-key sign-in SDK's listener of its opening of the sign-in page (a sign-in service no registry serves).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {

    void getOpenLoginAuthStatus(int code, String result);
}
