package com.prinevia.dept.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.prinevia.dept.view.login.LoginTwoActivity;

import java.util.regex.Pattern;

public class PhoneUtil {

    /** 11 位手机号：1 开头，第二位 3-9 */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    /**
     * The saved token is no longer valid (code 8001): the login screen opens as a new task,
     * replacing the screens behind it. The token is left as is; signing in again replaces it.
     */
    public static void startLoginActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LoginTwoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
