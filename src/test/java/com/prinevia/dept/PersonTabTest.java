/*
 * Checks the person tab of MainAppActivity using a session made for this test through SMS login.
 * The tab's view is found among the fragments after its tab button is tapped. Each row must start
 * its screen, and the call row shows a dialog with a phone number. Confirming the log-out menu
 * clears the saved token, makes the backend reject it with 8001 and relaunches the main screen at
 * index 1, which then moves to login. The other menu entry toasts and clears the token, and
 * confirming with a token that is already dead goes to login in a cleared task.
 */
package com.prinevia.dept;

import static com.prinevia.dept.MainScreenTest.mainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParser;
import com.prinevia.dept.http.BaseAPIService;
import com.prinevia.dept.http.BaseHttp;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.view.AboutMeActivity;
import com.prinevia.dept.view.AddressActivity;
import com.prinevia.dept.view.DeptRecordActivity;
import com.prinevia.dept.view.InviteFriendsActivity;
import com.prinevia.dept.view.PlanActivity;
import com.prinevia.dept.view.login.LoginTwoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 10: the person tab shows the saved phone, opens each row's screen and logs out back to login. */
public class PersonTabTest extends JobTest {

    /**
     * The phone of the demo account; the tab's fields and the saved "phone" preference must all
     * show it.
     */
    private static final String PHONE = "13800138000";

    private static BaseAPIService api() {
        return BaseHttp.getInstance().baseAPIService();
    }

    /** A session of its own for the demo account (SMS login), so that logging it out leaves the demo token alive. */
    private static String signInFresh() {
        // The code has to be requested first, because backend.smsCode returns the code issued for
        // this phone and returns null before one is sent.
        api().getSendCode(null, PHONE, HttpModule.CHANNEL, "").blockingFirst();
        // blockingFirst waits on the Observable, so the login has finished and its data is in hand
        // before the token is parsed.
        String data = api().login(backend.smsCode(PHONE), PHONE, HttpModule.CHANNEL, "", null, HttpModule.PACKAGE_ID).blockingFirst().getData();
        // The login data is a JSON string whose "token" member is the new session.
        String token = JsonParser.parseString(data).getAsJsonObject().get("token").getAsString();
        // Saved under "token", the same key the tests read to see whether the app holds a session.
        SPUtils.getInstance().put("token", token);
        return token;
    }

    private static View person(MainAppActivity a) {
        // Tapping ll_two switches to the person tab; its fragment is then found by type among
        // those attached, and the test fails if none is.
        a.findViewById(R.id.ll_two).performClick();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) return f.requireView();
        }
        throw new AssertionError("no person tab");
    }

    private static void logOut(View person, int choice) throws Exception {
        person.findViewById(R.id.login_out).performClick();
        // choice is the id of the dialog entry to tap: tv_menu_confirm or tv_menu_login_out in
        // these tests.
        Ui.dialog().findViewById(choice).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsThePhoneOpensEachRowAndLogsOutToLogin() throws Exception {
        String token = signInFresh();
        inline();
        ActivityController<MainAppActivity> c = Robolectric.buildActivity(MainAppActivity.class).setup();
        // Idling lets the main screen's start-up work finish before the tab is opened.
        ShadowLooper.idleMainLooper();
        MainAppActivity a = c.get();
        View person = person(a);
        assertEquals(PHONE, ((TextView) person.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(PHONE, ((TextView) person.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(PHONE, SPUtils.getInstance().getString("phone"));
        // rows and screens are parallel arrays, so row i must start screen i; the two arrays must
        // be kept the same length and order.
        int[] rows = {R.id.ll_address, R.id.ll_program, R.id.ll_record, R.id.ll_about_us, R.id.iv_invite_friends};
        Class<?>[] screens = {AddressActivity.class, PlanActivity.class, DeptRecordActivity.class, AboutMeActivity.class, InviteFriendsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            person.findViewById(rows[i]).performClick();
            opened(a, screens[i]);
        }
        person.findViewById(R.id.ll_call_us).performClick();
        ShadowLooper.idleMainLooper();
        Dialog call = Ui.dialog();
        assertEquals("4001234567", ((TextView) call.findViewById(R.id.tv_phone)).getText().toString());
        // The call dialog is closed before the log-out dialog is opened and looked up.
        call.dismiss();

        logOut(person, R.id.tv_menu_confirm);
        assertEquals("", SPUtils.getInstance().getString("token"));
        // The old token is now refused with 8001, the code SessionExpiryTest treats as a lost
        // session, so the log-out also ended the session on the backend.
        assertEquals(8001, api().getUserInfo(token).blockingFirst().getCode());
        Intent relaunch = opened(a, MainAppActivity.class);
        // The relaunch asks for tab index 1; the extra defaults to 0 here, so a missing extra
        // fails.
        assertEquals(1, relaunch.getIntExtra("index", 0));
        // The main screen is single-task, so the running one gets the relaunch.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, a.getPackageManager().getActivityInfo(relaunch.getComponent(), 0).launchMode);
        // Delivering the relaunch to the running instance leads it to open login and finish
        // itself.
        c.newIntent(relaunch);
        opened(a, LoginTwoActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancellingToastsAndADeadSessionGoesToLogin() throws Exception {
        String token = signInFresh();
        inline();
        MainAppActivity a = mainScreen();
        logOut(person(a), R.id.tv_menu_login_out);
        // The message is compared as the app shows it; the token is emptied on this path too.
        assertEquals("退出登录成功并已完成注销", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.getInstance().getString("token"));
        opened(a, MainAppActivity.class);

        // The token from the first half is put back even though the backend has already ended that
        // session.
        SPUtils.getInstance().put("token", token);
        MainAppActivity b = mainScreen();
        logOut(person(b), R.id.tv_menu_confirm);
        Intent login = opened(b, LoginTwoActivity.class);
        // Login must be started with FLAG_ACTIVITY_CLEAR_TASK so that back cannot return to the
        // signed-out main screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
