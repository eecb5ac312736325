// Stand-in for the push vendor's registration callback (not served at the called API).
package com.umeng.message.api;

public interface UPushRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String description);
}
