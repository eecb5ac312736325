/*
 * Robolectric tests of one-key login in LoginTwoActivity. lineNumber grants the phone permissions
 * and sets the SIM line number through the TelephonyManager shadow. The login screen then shows
 * and saves the number masked, and tapping one-key login stores a token and opens the main screen.
 * Requests here are not made inline, so waitFor idles the looper until the background answers
 * arrive.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.view.login.LoginTwoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 4: one-key login through the carrier sign-in stand-in, with the device's line number. */
public class OneKeyLoginTest extends JobTest {

    /** The device's part: its SIM line number, readable by the app. */
    static void lineNumber(String number) {
        // Both phone permissions are granted so the app can read the number the TelephonyManager
        // shadow returns.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number(number);
    }

    @Test
    public void prefillsTheNumberAndSignsInWithIt() throws Exception {
        // Passing "+86 137 2222 3333" gives the masked form 137****3333 and the saved phone
        // 13722223333, without the country code and spaces.
        lineNumber("+86 137 2222 3333");
        SPUtils.getInstance().put("first_enter", true);
        LoginTwoActivity a = start(LoginTwoActivity.class, null);
        TextView prefill = a.findViewById(R.id.login_one_phone);
        waitFor(() -> "137****3333".contentEquals(prefill.getText()));
        assertEquals("137****3333", SPUtils.getInstance().getString("first_phone"));

        a.findViewById(R.id.tv_login_one).performClick();
        waitFor(() -> !SPUtils.getInstance().getString("token").isEmpty());
        opened(a, MainAppActivity.class);
        assertEquals("13722223333", SPUtils.getInstance().getString("phone"));
    }

    /**
     * Without a line number there is no condition to wait for. The test idles 30 times with 10 ms
     * sleeps, then checks that nothing was shown, saved or started.
     */
    @Test
    public void withoutALineNumberNothingIsPrefilledOrSignedIn() throws Exception {
        SPUtils.getInstance().put("first_enter", true);
        LoginTwoActivity a = start(LoginTwoActivity.class, null);
        a.findViewById(R.id.tv_login_one).performClick();
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals("", ((TextView) a.findViewById(R.id.login_one_phone)).getText().toString());
        assertTrue(SPUtils.getInstance().getString("token").isEmpty());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
