// Stand-in for the carrier one-key sign-in SDK's listener of its sign-in (a sign-in service no registry serves).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {

    void getOneKeyLoginStatus(int code, String result);
}
