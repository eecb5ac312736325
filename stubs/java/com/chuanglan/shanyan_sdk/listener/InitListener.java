// Stand-in for the carrier one-key sign-in SDK's listener of its init (a sign-in service no registry serves).
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {

    void getInitStatus(int code, String result);
}
