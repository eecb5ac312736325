/*
 * Walks PlanActivity's expandable list, where the groups are plans and the children are their
 * orders, and follows the screens its rows start. Rows are located by the text they show and then
 * climbed to the list's direct child, so buttons are looked up inside the right row. The tests
 * check which buttons each order shows and that the group detail screen lists the plan's figures.
 * They also check that PlanDetailActivity opens PaySuccessActivity only after the backend marks
 * the bill paid, that a paid order hides its pay controls, and that an unsigned order refuses with
 * a toast.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.prinevia.dept.view.ContentDetailActivity;
import com.prinevia.dept.view.PaySuccessActivity;
import com.prinevia.dept.view.PlanActivity;
import com.prinevia.dept.view.PlanDetailActivity;
import com.prinevia.dept.view.PlanGroupDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 21: plans and their orders, expand, sign, details, pay. */
public class PlanTest extends JobTest {

    private static ExpandableListView plans(PlanActivity a) {
        // Idling first lets the plans load into the list before the caller reads it.
        ShadowLooper.idleMainLooper();
        return a.findViewById(R.id.list);
    }

    /** The row of the list (a plan or an order) that shows this text. */
    private static View row(ExpandableListView list, String text) {
        // The matching text view is climbed until its parent is the list itself, and that child is
        // the whole row; this assumes the text is shown inside the list.
        View v = Ui.find(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Starts the next screen with the exact intent the current screen started, so extras
        // arrive as the app set them.
        T next = start(type, opened(from, type));
        ShadowLooper.idleMainLooper();
        return next;
    }

    private static View shown(Activity a, String text) {
        // Searches the whole window from the decor view, including views outside the content area.
        return Ui.find(a.getWindow().getDecorView(), text);
    }

    @Test
    public void plansExpandToTheirOrdersAndOpenSigningAndDetails() throws Exception {
        inline();
        signIn();
        PlanActivity a = start(PlanActivity.class, null);
        ExpandableListView list = plans(a);
        // Two plans are expected, and the list must not be showing its empty view.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals(View.GONE, a.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, row(list, "信用卡债务方案").findViewById(R.id.btn_detail).getVisibility());

        Ui.tap(list, "信用卡债务方案");
        ShadowLooper.idleMainLooper();
        // The tapped plan is group 0, so the tap must expand it.
        assertTrue(list.isGroupExpanded(0));
        View paid = row(list, "第一期履约费");
        // This order's pay button is GONE, while the third test expects the other plan's order
        // button to be INVISIBLE; the two visibility values are asserted separately.
        assertEquals(View.GONE, paid.findViewById(R.id.btn_pay).getVisibility());
        assertEquals("金额(元)：300", ((TextView) paid.findViewById(R.id.tv_money)).getText().toString());
        Ui.tap(paid, "详情");
        // The order's id 52 is passed on; the third test opens that same id and finds its pay
        // controls hidden.
        assertEquals("52", opened(a, PlanDetailActivity.class).getStringExtra("id"));

        row(list, "网贷债务方案").findViewById(R.id.btn_detail).performClick();
        // The other plan's detail button goes to a different screen, with the id under "deptId".
        assertEquals("54", opened(a, ContentDetailActivity.class).getStringExtra("deptId"));

        row(list, "信用卡债务方案").findViewById(R.id.ll_details).performClick();
        PlanGroupDetailActivity details = follow(a, PlanGroupDetailActivity.class);
        // Each string only needs to appear somewhere on the screen; the string itself is the
        // assertion message, so a failure names the missing one.
        for (String s : new String[]{"招商银行", "15000", "分期", "12", "1250", "300"}) assertNotNull(s, shown(details, s));

        // Tapping the same plan again collapses group 0.
        Ui.tap(list, "信用卡债务方案");
        ShadowLooper.idleMainLooper();
        assertFalse(list.isGroupExpanded(0));
    }

    @Test
    public void anOrderIsPaidOnlyOnceTheBillingSaysSo() throws Exception {
        inline();
        signIn();
        PlanActivity a = start(PlanActivity.class, null);
        ExpandableListView list = plans(a);
        Ui.tap(list, "信用卡债务方案");
        ShadowLooper.idleMainLooper();
        Ui.tap(row(list, "第二期履约费"), "去支付");
        PlanDetailActivity d = follow(a, PlanDetailActivity.class);
        assertNotNull(shown(d, "第二期履约费"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_pay).getVisibility());

        d.findViewById(R.id.ll_pay_type).performClick();
        // The payment type is picked from a dialog by tapping the view that shows the text.
        Ui.tap(Ui.dialog().getWindow().getDecorView(), "微信");
        d.findViewById(R.id.btn_commit).performClick();
        ShadowLooper.idleMainLooper();
        JsonElement bill = null;
        // Scans all bills for targetId 53, the order being paid; if several match, the last one
        // wins.
        for (JsonElement b : ask("/userProgram/payment").getAsJsonObject().getAsJsonArray("list")) {
            if ("53".equals(b.getAsJsonObject().get("targetId").getAsString())) bill = b;
        }
        assertEquals("1", bill.getAsJsonObject().get("payment").getAsString());
        // Three seconds of looper time plus a final idle let any posted checks run, and nothing
        // may start while the bill is unpaid.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(d).getNextStartedActivity());

        backend.markPaid(bill.getAsJsonObject().get("orderNo").getAsString());
        // The same three seconds after marking the bill paid must now open the success screen and
        // finish the detail screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        opened(d, PaySuccessActivity.class);
        assertTrue(d.isFinishing());
    }

    @Test
    public void aPaidOrderOffersNoPayAndAnUnsignedOneIsRefused() throws Exception {
        inline();
        signIn();
        PlanActivity a = start(PlanActivity.class, null);
        ExpandableListView list = plans(a);
        Ui.tap(list, "网贷债务方案");
        ShadowLooper.idleMainLooper();
        // Here the pay button is INVISIBLE, not GONE, so the row keeps its layout space.
        assertEquals(View.INVISIBLE, row(list, "履约费").findViewById(R.id.btn_pay).getVisibility());

        // The detail screen is opened directly by id, without going through the list.
        PlanDetailActivity paid = start(PlanDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity.class).putExtra("id", "52"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, paid.findViewById(R.id.ll_pay).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.btn_commit).getVisibility());

        PlanDetailActivity unsigned = start(PlanDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity.class).putExtra("id", "55"));
        ShadowLooper.idleMainLooper();
        unsigned.findViewById(R.id.btn_commit).performClick();
        ShadowLooper.idleMainLooper();
        // The commit click on order 55 is refused with a toast instead of creating a bill.
        assertEquals("请先签约", Ui.toast());
    }
}
