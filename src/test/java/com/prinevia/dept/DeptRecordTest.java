/*
 * Checks the debt records screen: a two-entry tab list drives a ViewPager whose pages are the
 * card-and-loan order fragment and the folk debt fragment. Rows are found through the fragment
 * manager and the adapters. Each order row is checked for title, amount, status text and visible
 * buttons, and for the id its buttons pass to the plan detail screen. The second test starts the
 * screen with an expired token and expects it to open the login screen.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.adapter.CardDeptListAdapter;
import com.prinevia.dept.view.CardAndDeptRecordListFragment;
import com.prinevia.dept.view.DeptRecordActivity;
import com.prinevia.dept.view.FolkDeptRecordListFragment;
import com.prinevia.dept.view.PlanDetailActivity;
import com.prinevia.dept.view.login.LoginTwoActivity;

import org.junit.Test;

/** Job 17: the debt records' two tabs, the orders of card and loan debts and the folk debts. */
public class DeptRecordTest extends JobTest {

    /**
     * Returns the root view of the first attached fragment of the given class, or null if none is
     * attached; it is package-visible and also used by the folk debt test.
     */
    static View page(DeptRecordActivity records, Class<? extends Fragment> type) {
        for (Fragment f : records.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    static String text(View row, int id) {
        return row.<TextView>findViewById(id).getText().toString();
    }

    /**
     * Finds a row by order id instead of position, so the checks do not depend on the server's
     * order; throws an AssertionError naming the id when it is absent.
     */
    private static View order(RecyclerView orders, int id) {
        CardDeptListAdapter rows = (CardDeptListAdapter) orders.getAdapter();
        for (int i = 0; i < rows.getItemCount(); i++) if (rows.getItem(i).getId() == id) return Ui.row(orders, i);
        throw new AssertionError("no order " + id);
    }

    @Test
    public void tabsShowOrdersByFeeTypeAndStatusAndFolkDebts() throws Exception {
        signIn();
        DeptRecordActivity records = start(DeptRecordActivity.class, null);
        RecyclerView tabs = records.findViewById(R.id.rv_tab);
        assertEquals(2, tabs.getAdapter().getItemCount());
        RecyclerView orders = page(records, CardAndDeptRecordListFragment.class).findViewById(R.id.recycle);
        waitFor(() -> orders.getAdapter().getItemCount() > 0);
        // Once orders have loaded, the page's empty view must be hidden.
        assertEquals(View.GONE, page(records, CardAndDeptRecordListFragment.class).findViewById(R.id.ll_empty).getVisibility());
        View paid = order(orders, 62);
        assertEquals("花呗网贷债务方案履约费3%", text(paid, R.id.tv_title));
        assertEquals("240.00", text(paid, R.id.tv_money));
        assertEquals("已支付", text(paid, R.id.tv_type));
        // A paid order hides its action button, while its detail button still opens the plan with
        // the order's id.
        assertEquals(View.GONE, paid.findViewById(R.id.btn).getVisibility());
        paid.findViewById(R.id.btn_detail).performClick();
        assertEquals("62", opened(records, PlanDetailActivity.class).getStringExtra("id"));
        // The service fee and deposit rows, the deposit paid in instalments.
        View service = order(orders, 61);
        assertEquals("招商银行信用卡债务方案服务费5%", text(service, R.id.tv_title));
        assertEquals("1000.00", text(service, R.id.tv_money));
        View deposit = order(orders, 63);
        assertEquals("借呗网贷债务方案定金10%", text(deposit, R.id.tv_title));
        assertEquals("500.00", text(deposit, R.id.tv_money));
        // Status and instalment figures share one text view, separated by a newline.
        assertEquals("分期中\n6/2", text(deposit, R.id.tv_type));
        // For an order in instalments the action button is shown, and it opens the plan detail
        // with that order's id.
        deposit.findViewById(R.id.btn).performClick();
        assertEquals("63", opened(records, PlanDetailActivity.class).getStringExtra("id"));

        // Tapping the second tab row must move the pager to page 1 before the folk page is read.
        Ui.row(tabs, 1).performClick();
        assertEquals(1, records.<ViewPager>findViewById(R.id.vp_pager).getCurrentItem());
        RecyclerView folk = page(records, FolkDeptRecordListFragment.class).findViewById(R.id.recycle);
        waitFor(() -> folk.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, page(records, FolkDeptRecordListFragment.class).findViewById(R.id.ll_empty).getVisibility());
        View first = Ui.row(folk, 0);
        // The two names are joined with a slash, and the amount is shown with a label and a unit
        // around the number.
        assertEquals("张三 / 某公司", text(first, R.id.tv_name));
        assertEquals("金额：30000元", text(first, R.id.tv_amount));
    }

    @Test
    public void expiredSessionOpensLogin() throws Exception {
        SPUtils.getInstance().put("token", "expired");
        DeptRecordActivity records = start(DeptRecordActivity.class, null);
        // Waits for any started activity, then requires it to be the login screen.
        waitFor(() -> shadowOf(records).peekNextStartedActivity() != null);
        opened(records, LoginTwoActivity.class);
    }
}
