package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevia.dept.view.ContentDetailActivity;
import com.prinevia.dept.view.OnlineLoanDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** Job 14: the online-loan details, type 0 and 1, and the submit that captures the debt (by review status and isOpen). */
public class OnlineLoanTest extends JobTest {

    private static OnlineLoanDetailsActivity open(int type) {
        return start(OnlineLoanDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnlineLoanDetailsActivity.class).putExtra("type", type));
    }

    /** The demo account's debt applications, newest last, as the stand-in keeps them. */
    private static JsonObject lastApply() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/userDebt/applyList").openConnection();
        c.setRequestProperty("token", "demo-token");
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JsonElement list = JsonParser.parseString(s.next()).getAsJsonObject().getAsJsonObject("data").get("list");
            return list.getAsJsonArray().get(list.getAsJsonArray().size() - 1).getAsJsonObject();
        }
    }

    private static Dialog submit(OnlineLoanDetailsActivity a) {
        a.findViewById(R.id.sll_submit).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private static int imageHeight(OnlineLoanDetailsActivity a) throws Exception {
        ImageView image = a.findViewById(R.id.iv_image);
        waitFor(() -> image.getDrawable() != null);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight();
    }

    @Test
    public void eachTypeShowsItsImageAndSubmitSendsTheDebt() throws Exception {
        signIn();
        assertEquals(4536, imageHeight(open(1)));
        OnlineLoanDetailsActivity a = open(0);
        assertEquals(5937, imageHeight(a));

        Dialog dialog = submit(a);
        assertTrue(dialog.isShowing());
        long before = System.currentTimeMillis();
        dialog.findViewById(R.id.stv_get).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> lastApply().get("addTime").getAsLong() >= before);
        JsonObject apply = lastApply();
        assertEquals("信用卡", apply.get("debtType").getAsString());
        assertEquals("5万以下", apply.get("debtAmount").getAsString());
        assertEquals("未逾期", apply.get("overdue").getAsString());
        assertEquals("已提交！稍后客服会联系您", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inReviewSubmitOpensTheServicePageOrAsksFirstByIsOpen() throws Exception {
        signIn();
        inline();
        SPUtils.getInstance().put("linkUrl", backend.url() + "/page/link");
        JsonElement seed = backend.swap("version", JsonParser.parseString("{\"reviewStatus\":true}"));
        try {
            OnlineLoanDetailsActivity a = open(0);
            ShadowLooper.idleMainLooper();
            Dialog last = ShadowDialog.getLatestDialog();
            a.findViewById(R.id.sll_submit).performClick();
            assertEquals(backend.url() + "/page/link", opened(a, ContentDetailActivity.class).getStringExtra("linkUrl"));
            assertEquals(last, ShadowDialog.getLatestDialog());

            SPUtils.getInstance().put("isOpen", true);
            OnlineLoanDetailsActivity b = open(1);
            ShadowLooper.idleMainLooper();
            Dialog dialog = submit(b);
            assertTrue(dialog.isShowing());
            long before = System.currentTimeMillis();
            dialog.findViewById(R.id.stv_get).performClick();
            ShadowLooper.idleMainLooper();
            opened(b, ContentDetailActivity.class);
            assertTrue(lastApply().get("addTime").getAsLong() >= before);
        } finally {
            backend.swap("version", seed);
        }
    }
}
