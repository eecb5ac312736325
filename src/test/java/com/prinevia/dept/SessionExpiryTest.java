/*
 * Saves a token the backend does not accept, opens each screen that makes signed-in requests, and
 * checks that the rejection leads to LoginTwoActivity in a new, cleared task. Screens that need
 * input get it through an extra. OnlinePaymentActivity gets an amount typed and committed, because
 * its request is sent only on commit.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.view.BulkAddActivity;
import com.prinevia.dept.view.NewDeptAppActivity;
import com.prinevia.dept.view.OnlinePaymentActivity;
import com.prinevia.dept.view.PlanActivity;
import com.prinevia.dept.view.PlanDetailActivity;
import com.prinevia.dept.view.PlanGroupDetailActivity;
import com.prinevia.dept.view.login.LoginTwoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 24: an answer of 8001 (the session is gone) sends the user to login. */
public class SessionExpiryTest extends JobTest {

    private static void expired() {
        // The backend rejects this token, so the next signed-in request gets the expired-session
        // answer.
        SPUtils.getInstance().put("token", "expired-token");
    }

    /** The login screen opened from this screen; any further start the same answers made is let go, so the next screen is checked alone. */
    private static void sentToLogin(Activity from) {
        ShadowLooper.idleMainLooper();
        Intent login = opened(from, LoginTwoActivity.class);
        // The flags are masked, so other flags may be set, but both NEW_TASK and CLEAR_TASK are
        // required.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        while (shadowOf(from).getNextStartedActivity() != null) ;
    }

    private static <T extends Activity> T open(Class<T> type, String key, String value) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value));
    }

    @Test
    public void anExpiredSessionOnThePlansGoesToLogin() throws Exception {
        inline();
        expired();
        sentToLogin(start(PlanActivity.class, null));
    }

    @Test
    public void everyDebtPlanAndPaymentRequestAnswersAnExpiredSessionSo() throws Exception {
        inline();
        expired();
        sentToLogin(start(BulkAddActivity.class, null));
        // NewDeptAppActivity reads a JSON object with id 12 from the "object" extra.
        sentToLogin(open(NewDeptAppActivity.class, "object", "{\"id\":\"12\"}"));
        sentToLogin(open(PlanDetailActivity.class, "id", "53"));
        sentToLogin(open(PlanGroupDetailActivity.class, "id", "51"));
        OnlinePaymentActivity pay = start(OnlinePaymentActivity.class, null);
        ((TextView) pay.findViewById(R.id.et_amount)).setText("10");
        pay.findViewById(R.id.btn_commit).performClick();
        sentToLogin(pay);
    }
}
