/*
 * Pays a typed amount on OnlinePaymentActivity, then reads the open bills back to find the order
 * that was created. The screen must start nothing until the backend marks that order paid. The
 * test pauses and resumes the activity before each wait, and the poll helper keeps the main looper
 * running in real time so background answers get through. A second test checks that empty, zero
 * and unreadable amounts only toast and leave the number of open bills unchanged.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinevia.dept.view.OnlinePaymentActivity;
import com.prinevia.dept.view.PayResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Job 23: paying an amount (OnlinePaymentActivity), polled until the billing says paid. */
public class PaymentTest extends JobTest {

    /**
     * The callers take the last element of this list as the newest bill, so they rely on the order
     * in which the backend lists bills.
     */
    private static JsonArray openBills() throws Exception {
        return ask("/userProgram/payment").getAsJsonObject().getAsJsonArray("list");
    }

    private static void pay(OnlinePaymentActivity a, String amount) {
        ((TextView) a.findViewById(R.id.et_amount)).setText(amount);
        a.findViewById(R.id.btn_commit).performClick();
        // Idling runs the work the click posted, including any toast, before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Lets the real time of the screen's first poll (2 s) pass with the main looper running. */
    private static void poll() throws Exception {
        // 2600 ms leaves 600 ms beyond the 2 s poll; sleeping 20 ms between idles gives other
        // threads time to post their results to the main looper.
        long end = System.currentTimeMillis() + 2600;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void anAmountPaidByWeChatShowsTheResultOnceTheBillingSaysPaid() throws Exception {
        inline();
        signIn();
        ActivityController<OnlinePaymentActivity> c = Robolectric.buildActivity(OnlinePaymentActivity.class).setup();
        OnlinePaymentActivity a = c.get();
        a.findViewById(R.id.ll_wechat).performClick();
        assertTrue(((CheckBox) a.findViewById(R.id.cb_wechat)).isChecked());
        assertFalse(((CheckBox) a.findViewById(R.id.cb_zhi)).isChecked());
        // The spaces around the amount check that it is trimmed before sending, since the bill
        // records exactly "88.8".
        pay(a, " 88.8 ");
        JsonArray bills = openBills();
        JsonObject bill = bills.get(bills.size() - 1).getAsJsonObject();
        assertEquals("88.8", bill.get("amount").getAsString());
        // The bill's payment field reads "1" after WeChat was chosen above.
        assertEquals("1", bill.get("payment").getAsString());

        c.pause().resume();
        poll();
        // While the bill is still unpaid, the wait must end with no screen started.
        assertNull(shadowOf(a).getNextStartedActivity());

        // The order is found by its orderNo from the bill, and only then does the next resume lead
        // to the result screen.
        backend.markPaid(bill.get("orderNo").getAsString());
        c.pause().resume();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        opened(a, PayResultActivity.class);
        // The amount field is emptied once the result screen has opened.
        assertEquals("", ((TextView) a.findViewById(R.id.et_amount)).getText().toString());
        c.pause().stop().destroy();
    }

    @Test
    public void emptyZeroAndUnreadableAmountsAreRefusedWithoutAnOrder() throws Exception {
        inline();
        signIn();
        OnlinePaymentActivity a = start(OnlinePaymentActivity.class, null);
        // Baseline count, so the last assertion proves that none of the refused attempts created a
        // bill.
        int open = openBills().size();
        pay(a, "");
        assertEquals("请输入金额", Ui.toast());
        pay(a, "0.00");
        assertEquals("请输入有效金额", Ui.toast());
        // Entering an empty amount again makes the empty-amount message the latest toast, so the
        // next assertion can only pass if "." raises its own toast.
        pay(a, "");
        pay(a, ".");
        assertEquals("请输入有效金额", Ui.toast());
        assertEquals(open, openBills().size());
    }
}
