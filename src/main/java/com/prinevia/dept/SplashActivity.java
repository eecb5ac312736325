/*
 * Shows the splash layout for two seconds, then opens the main screen if a login token is stored,
 * or the login screen if not, and finishes itself.
 */
package com.prinevia.dept;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.prinevia.dept.app.AppActivity;
import com.prinevia.dept.view.login.LoginTwoActivity;

public class SplashActivity extends AppActivity {

    /** The pending start of the next screen, cancelled if the splash is left first. */
    private Runnable next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        // The runnable is assigned to next as it is posted, so onDestroy can remove that same
        // object. The delay is 2000 ms.
        ThreadUtils.runOnUiThreadDelayed(next = new Runnable() {
            @Override
            public void run() {
                // The token is read when the delay ends, not when the splash is created.
                String token = SPUtils.getInstance().getString("token");

                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(SplashActivity.this, MainAppActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginTwoActivity.class));
                }
                finish();
            }
        }, 2000);
    }

    @Deprecated
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ThreadUtils.getMainHandler().removeCallbacks(next);
    }

}
