// Stand-in for the carrier one-key sign-in SDK (a sign-in service no registry serves): signs in with the device's own line number where it has one.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class OneKeyLoginManager {

    /** Init or number prefetch succeeded. */
    private static final int CODE_INIT_OK = 1022;
    /** Sign-in page opened or sign-in succeeded. */
    private static final int CODE_LOGIN_OK = 1000;
    private static final int CODE_FAILED = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private OneKeyLoginListener mLoginListener;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    private OneKeyLoginManager() {}

    public void init(Context context, String appId, InitListener listener) {
        mContext = context.getApplicationContext();
        mHandler.post(() -> listener.getInitStatus(CODE_INIT_OK, message("init ok")));
    }

    /** Answers the masked line number, or refuses where the device has none. */
    public void getPhoneInfo(GetPhoneInfoListener listener) {
        String number = lineNumber();
        mHandler.post(() -> {
            if (number == null) {
                listener.getPhoneInfoStatus(CODE_FAILED, message("no line number on this device"));
            } else {
                JsonObject result = new JsonObject();
                result.addProperty("number", number.substring(0, 3) + "****" + number.substring(7));
                listener.getPhoneInfoStatus(CODE_INIT_OK, result.toString());
            }
        });
    }

    /**
     * Opens sign-in for the line number and, as no page is shown here, confirms it at once: the
     * result carries a token holding the number (Base64) for the server to exchange.
     */
    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        String number = lineNumber();
        mLoginListener = loginListener;
        mHandler.post(() -> {
            if (number == null) {
                openListener.getOpenLoginAuthStatus(CODE_FAILED, message("no line number on this device"));
                return;
            }
            openListener.getOpenLoginAuthStatus(CODE_LOGIN_OK, message("page opened"));
            if (mLoginListener != null) {
                JsonObject result = new JsonObject();
                result.addProperty("token", Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
                mLoginListener.getOneKeyLoginStatus(CODE_LOGIN_OK, result.toString());
            }
        });
    }

    public void finishAuthActivity() {
        // No sign-in page is shown by this stand-in.
    }

    public void removeAllListener() {
        mLoginListener = null;
    }

    private static String message(String text) {
        JsonObject result = new JsonObject();
        result.addProperty("message", text);
        return result.toString();
    }

    /** The device's 11-digit line number, or null where it has none or may not be read. */
    private String lineNumber() {
        if (mContext == null) {
            return null;
        }
        try {
            TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            String line = manager == null ? null : manager.getLine1Number();
            String digits = line == null ? "" : line.replaceAll("\\D", "");
            return digits.length() < 11 ? null : digits.substring(digits.length() - 11);
        } catch (SecurityException e) {
            return null;
        }
    }
}
