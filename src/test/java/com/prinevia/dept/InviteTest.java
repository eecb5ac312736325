/*
 * Robolectric tests of the invite flow: the invite screen's share and its two links, the
 * commission account with claims and paged records, and the invitation records. Intents popped
 * with opened() are replayed into activities built by start(), because Robolectric records a
 * started screen but does not create it. balance parses the amount shown on screen, records idles
 * and returns the list, and pull drives a real drag gesture through SmartRefreshLayout. Requests
 * run inline, so one idle after each gesture leaves the new page applied.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.view.CommissionAccountActivity;
import com.prinevia.dept.view.InvitationDetailsActivity;
import com.prinevia.dept.view.InviteFriendsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Job 22: invites (share, commission account with its claim and records, invitation records). */
public class InviteTest extends JobTest {

    /**
     * Strips the label prefix and parses the rest as a BigDecimal, so subtracting the claim is
     * exact. Any other text format throws NumberFormatException.
     */
    private static BigDecimal balance(CommissionAccountActivity c) {
        return new BigDecimal(((TextView) c.findViewById(R.id.tv_card)).getText().toString().replace("购物卡余额：", ""));
    }

    /**
     * Idles first so the rows from the first page's answer are bound before the list is read.
     */
    private static RecyclerView records(Activity a) {
        ShadowLooper.idleMainLooper();
        return a.findViewById(R.id.rv_recycler);
    }

    /** A finger pulling the refresh layout down (refresh) or up (load more). */
    private static void pull(Activity a, boolean down) {
        SmartRefreshLayout layout = a.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        // dir flips the offsets. A pull down starts at y 50 and moves to 70 and then 270. A pull
        // up starts at 250 and moves to 230 and then 30, so both travel 220 px.
        int dir = down ? 1 : -1;
        float y = down ? 50 : 250;
        // Each pair is a MotionEvent action and a y offset. x stays at 100, and every event shares
        // one time stamp.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 20}, {MotionEvent.ACTION_MOVE, 220}, {MotionEvent.ACTION_UP, 220}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, y + dir * e[1], 0));
        }
        ShadowLooper.idleMainLooper();
        // After idling, neither a refresh nor a load-more may still be running, which means the
        // answer has already been applied to the list.
        assertFalse(layout.isRefreshing() || layout.isLoading());
    }

    @Test
    public void inviteSharesAndOpensTheAccountWhoseClaimLowersTheBalanceAndTheInvitationRecords() throws Exception {
        inline();
        signIn();
        InviteFriendsActivity a = start(InviteFriendsActivity.class, null);
        a.findViewById(R.id.iv_invite_friends).performClick();
        ShadowLooper.idleMainLooper();
        // With no share target installed, the share reports its failure in a toast.
        assertEquals("分享失败:未安装微信", Ui.toast());

        a.findViewById(R.id.sv_left).performClick();
        // The intent opened from sv_left is replayed into a real CommissionAccountActivity.
        CommissionAccountActivity c = start(CommissionAccountActivity.class, opened(a, CommissionAccountActivity.class));
        ShadowLooper.idleMainLooper();
        BigDecimal before = balance(c);
        c.findViewById(R.id.iv_shopping_card).performClick();
        RecyclerView claims = records(c);
        // A claim lowers the shown balance by exactly 50. The newest record is at child 0, dated
        // today.
        assertEquals(before.subtract(new BigDecimal(50)), balance(c));
        View newest = claims.getChildAt(0);
        assertEquals("50元购物卡", ((TextView) newest.findViewById(R.id.tv_center)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), ((TextView) newest.findViewById(R.id.tv_left)).getText().toString());
        assertEquals(View.GONE, c.findViewById(R.id.iv_empty).getVisibility());

        a.findViewById(R.id.sv_right).performClick();
        RecyclerView invites = records(start(InvitationDetailsActivity.class, opened(a, InvitationDetailsActivity.class)));
        // The stub's three invitations show their progress bars at 100 for a finished invite and
        // 15 for the third.
        assertEquals(3, invites.getAdapter().getItemCount());
        View done = invites.getChildAt(0);
        assertEquals("139****0003", ((TextView) done.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(100, ((ProgressBar) done.findViewById(R.id.progressBar)).getProgress());
        assertEquals(15, ((ProgressBar) invites.getChildAt(2).findViewById(R.id.progressBar)).getProgress());
    }

    /**
     * With the stv_three option chosen, the claim exceeds the balance. The app answers with a
     * toast and the balance stays the same.
     */
    @Test
    public void claimsAboveTheBalanceAreRefused() throws Exception {
        inline();
        signIn();
        CommissionAccountActivity c = start(CommissionAccountActivity.class, null);
        ShadowLooper.idleMainLooper();
        BigDecimal before = balance(c);
        c.findViewById(R.id.stv_three).performClick();
        c.findViewById(R.id.iv_shopping_card).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("余额不足", Ui.toast());
        assertEquals(before, balance(c));
    }

    @Test
    public void recordsLoadTwentyAPageAndRefreshStartsOver() throws Exception {
        inline();
        signIn();
        for (int i = 0; i < 20; i++) ask("/users/claimRewardsApp?amount=1");
        // A page size of 1 is used only to read total, which counts these 20 claims plus any made
        // by earlier tests.
        int total = ask("/users/claimRecordApp?pageNum=1&pageSize=1").getAsJsonObject().get("total").getAsInt();
        CommissionAccountActivity c = start(CommissionAccountActivity.class, null);
        RecyclerView claims = records(c);
        assertEquals(20, claims.getAdapter().getItemCount());
        // The list is scrolled to its last row so the upward pull can trigger load-more.
        claims.scrollToPosition(19);
        ShadowLooper.idleMainLooper();
        pull(c, false);
        assertEquals(total, claims.getAdapter().getItemCount());
        claims.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        pull(c, true);
        // A refresh starts over at page 1, leaving exactly one page of 20.
        assertEquals(20, claims.getAdapter().getItemCount());

        InvitationDetailsActivity d = start(InvitationDetailsActivity.class, null);
        RecyclerView invites = records(d);
        pull(d, true);
        // Three invitations fit in one page, so a load-more adds nothing.
        assertEquals(3, invites.getAdapter().getItemCount());
        pull(d, false);
        assertEquals(3, invites.getAdapter().getItemCount());

        // A load-more that fails, here on an expired session, is asked again by the next one.
        StringBuilder many = new StringBuilder("[");
        // Builds 25 records with phones 139****1000 to 139****1024, which is one full page plus
        // five.
        for (int i = 0; i < 25; i++) many.append(i == 0 ? "" : ",").append("{\"userId\":1,\"phone\":\"139****").append(1000 + i).append("\",\"status\":0}");
        seed("invites", many + "]");
        invites.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        pull(d, true);
        assertEquals(20, invites.getAdapter().getItemCount());
        invites.scrollToPosition(19);
        ShadowLooper.idleMainLooper();
        // The expired token makes the second-page request fail and the list stays at 20. After
        // signing in, the next pull asks for that page again and reaches 25.
        SPUtils.getInstance().put("token", "expired");
        pull(d, false);
        assertEquals(20, invites.getAdapter().getItemCount());
        signIn();
        pull(d, false);
        assertEquals(25, invites.getAdapter().getItemCount());
    }
}
