// Stand-in for the push vendor's agent (not served at the called API): there is no push service here, so registration reports a failure.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.api.UPushRegisterCallback;

public final class PushAgent {

    private static PushAgent sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    private PushAgent() {}

    public void register(UPushRegisterCallback callback) {
        mHandler.post(() -> callback.onFailure("-1", "no push service available"));
    }

    public void onAppStart() {
        UMConfigure.log("push app start");
    }
}
