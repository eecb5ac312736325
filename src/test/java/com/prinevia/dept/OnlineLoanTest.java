/*
 * Robolectric tests of OnlineLoanDetailsActivity for types 0 and 1: the image each type loads and
 * the submit button's debt capture. The first test runs without inline scheduling and polls with
 * waitFor. The review test runs inline and switches between opening the service link directly and
 * capturing first, depending on the isOpen preference. The backend's applies table and
 * MainScreenTest.lastApply confirm what was recorded.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.prinevia.dept.view.ContentDetailActivity;
import com.prinevia.dept.view.OnlineLoanDetailsActivity;
import com.prinevia.dept.view.login.LoginTwoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 14: the online-loan details, type 0 and 1, and the submit that captures the debt (by review status and isOpen). */
public class OnlineLoanTest extends JobTest {

    /**
     * Builds the screen with the type extra, as the home tab's loan icons do.
     */
    private static OnlineLoanDetailsActivity open(int type) {
        return start(OnlineLoanDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineLoanDetailsActivity.class).putExtra("type", type));
    }

    /**
     * Waits for the image to be set. The bitmap height tells the types apart: 5937 px for type 0
     * and 4536 px for type 1.
     */
    private static int imageHeight(OnlineLoanDetailsActivity a) throws Exception {
        ImageView image = a.findViewById(R.id.iv_image);
        waitFor(() -> image.getDrawable() != null);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight();
    }

    /**
     * Sends the dialog without picking any answer. The dialog must close at once, before any
     * answer arrives.
     */
    private static Dialog submit(OnlineLoanDetailsActivity a) throws Exception {
        a.findViewById(R.id.sll_submit).performClick();
        Dialog dialog = Ui.dialog();
        dialog.findViewById(R.id.stv_get).performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void eachTypeShowsItsImageAndSubmitSendsTheDebt() throws Exception {
        signIn();
        assertEquals(4536, imageHeight(open(1)));
        OnlineLoanDetailsActivity a = open(0);
        assertEquals(5937, imageHeight(a));

        // The row count is taken first so the test can show that exactly one application was
        // added.
        int before = backend.table("applies").size();
        submit(a);
        waitFor(() -> "已提交！稍后客服会联系您".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, backend.table("applies").size());
        JsonObject apply = MainScreenTest.lastApply();
        // With nothing picked, the first option of each group is recorded.
        assertEquals("信用卡", apply.get("debtType").getAsString());
        assertEquals("5万以下", apply.get("debtAmount").getAsString());
        assertEquals("未逾期", apply.get("overdue").getAsString());

        // A submit that the server refuses confirms nothing.
        SPUtils.getInstance().put("token", "expired");
        // The toast is reset so a leftover success toast cannot hide a missing one. The refused
        // submit opens login and shows no toast.
        ShadowToast.reset();
        OnlineLoanDetailsActivity b = open(0);
        submit(b);
        // peekNextStartedActivity leaves the intent queued, so opened() can still pop it and check
        // its class.
        waitFor(() -> shadowOf(b).peekNextStartedActivity() != null);
        opened(b, LoginTwoActivity.class);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inReviewSubmitOpensTheServicePageOrAsksFirstByIsOpen() throws Exception {
        signIn();
        inline();
        SPUtils.getInstance().put("linkUrl", backend.url() + "/page/link");
        seed("version", "{\"reviewStatus\":true}");
        OnlineLoanDetailsActivity a = open(0);
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.sll_submit).performClick();
        assertEquals(backend.url() + "/page/link", opened(a, ContentDetailActivity.class).getStringExtra("linkUrl"));
        assertNull(ShadowDialog.getLatestDialog());

        // Setting isOpen in preferences makes the in-review submit show the capture dialog first.
        // The application is recorded and then the link screen opens.
        SPUtils.getInstance().put("isOpen", true);
        OnlineLoanDetailsActivity b = open(1);
        ShadowLooper.idleMainLooper();
        int before = backend.table("applies").size();
        submit(b);
        ShadowLooper.idleMainLooper();
        opened(b, ContentDetailActivity.class);
        assertEquals(before + 1, backend.table("applies").size());
    }
}
