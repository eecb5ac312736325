// Stand-in for the analytics vendor's common SDK set-up (its served build fails the JVM's verifier): keeps whether it is set up and allowed to report.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean sLogEnabled;
    private static volatile boolean sInitialized;
    private static volatile boolean sPolicyGranted;

    private UMConfigure() {}

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    /** Set-up allowed before consent: nothing is collected yet. */
    public static void preInit(Context context, String appKey, String channel) {
        log("preInit " + appKey + " channel " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sInitialized = true;
        log("init " + appKey + " channel " + channel + " device type " + deviceType);
    }

    /** The user's answer to the privacy policy; nothing is reported without it. */
    public static void submitPolicyGrantResult(Context context, boolean granted) {
        sPolicyGranted = granted;
    }

    /** True once set up and allowed by the user: the other SDK parts report only then. */
    public static boolean isReady() {
        return sInitialized && sPolicyGranted;
    }

    public static void log(String message) {
        if (sLogEnabled) {
            Log.i("UMConfigure", message);
        }
    }
}
