/*
 * Robolectric tests of MainAppActivity's tab bar and centre button on a phone-sized screen. They
 * also hold static helpers that HomeTabTest and OnlineLoanTest reuse: lastApply reads the backend
 * through the app's own API service, mainScreen builds and settles the activity, and capture
 * answers the debt dialog. Tests cover tab switching, the login gate when signed out, and how
 * review status and the channel's isOpen flag reroute the centre button.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevia.dept.http.BaseHttp;
import com.prinevia.dept.view.ContentDetailActivity;
import com.prinevia.dept.view.login.LoginTwoActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 8: the two tabs (the second needs login) and the centre button's capture dialog (on a phone-sized screen). */
@Config(qualifiers = "w360dp-h780dp")
public class MainScreenTest extends JobTest {

    /** The demo account's newest debt application at the stand-in. */
    static JsonObject lastApply() {
        // Goes through the app's own BaseHttp service with the demo token and blocks for the
        // answer. data holds JSON text whose list ends with the newest application. An empty list
        // throws.
        String data = BaseHttp.getInstance().baseAPIService().applyList("demo-token").blockingFirst().getData();
        JsonArray list = JsonParser.parseString(data).getAsJsonObject().getAsJsonArray("list");
        return list.get(list.size() - 1).getAsJsonObject();
    }

    /**
     * The idle lets the first answers reach the screen before tests read it.
     */
    static MainAppActivity mainScreen() {
        MainAppActivity a = start(MainAppActivity.class, null);
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** Picks the three answers in the capture dialog and submits them. */
    static void capture(Dialog d, String type, String amount, String overdue) {
        // Ui.tap finds each option by its text in the dialog's decor view, so the dialog must be
        // laid out first. stv_get then sends the answers.
        ShadowLooper.idleMainLooper();
        View root = d.getWindow().getDecorView();
        Ui.tap(root, type);
        Ui.tap(root, amount);
        Ui.tap(root, overdue);
        d.findViewById(R.id.stv_get).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tabsSwitchAndCentreButtonSubmitsTheDebt() throws Exception {
        signIn();
        inline();
        MainAppActivity a = mainScreen();
        ViewPager pager = a.findViewById(R.id.main_pager);
        assertEquals(0, pager.getCurrentItem());
        // The second tab moves the pager to page 1 and shows its indicator. Signed in, it opens no
        // login.
        a.findViewById(R.id.ll_two).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_two).getVisibility());
        a.findViewById(R.id.ll_one).performClick();
        assertEquals(0, pager.getCurrentItem());

        a.findViewById(R.id.home_dialog).performClick();
        long before = System.currentTimeMillis();
        capture(Ui.dialog(), "网贷", "10-30万", "逾期3-6个月");
        JsonObject apply = lastApply();
        assertTrue(apply.get("addTime").getAsLong() >= before);
        assertEquals("网贷", apply.get("debtType").getAsString());
        assertEquals("10-30万", apply.get("debtAmount").getAsString());
        assertEquals("逾期3-6个月", apply.get("overdue").getAsString());
        assertEquals("已提交！稍后客服会联系您", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutTheSecondTabAndTheCentreButtonOpenLogin() {
        inline();
        MainAppActivity a = mainScreen();
        a.findViewById(R.id.ll_two).performClick();
        opened(a, LoginTwoActivity.class);
        // A signed-out tap finishes the main screen after starting login.
        assertTrue(a.isFinishing());
        // The person tab, built behind, offers no logout.
        assertEquals(View.GONE, a.findViewById(R.id.login_out).getVisibility());

        MainAppActivity b = mainScreen();
        b.findViewById(R.id.home_dialog).performClick();
        opened(b, LoginTwoActivity.class);
        assertTrue(b.isFinishing());
        // No capture dialog is shown before login is opened.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * In review, the centre button with default channels goes straight to the service link. When
     * channels has isOpen set, it first shows the capture dialog, records the answers and then
     * opens the link.
     */
    @Test
    public void inReviewTheCentreButtonOpensTheServicePageOrAsksFirstByIsOpen() throws Exception {
        signIn();
        inline();
        SPUtils.getInstance().put("linkUrl", backend.url() + "/page/link");
        seed("version", "{\"reviewStatus\":true}");
        MainAppActivity a = mainScreen();
        a.findViewById(R.id.home_dialog).performClick();
        assertEquals(backend.url() + "/page/link", opened(a, ContentDetailActivity.class).getStringExtra("linkUrl"));
        assertNull(ShadowDialog.getLatestDialog());

        seed("channels", "{\"default\":{\"isLink\":true,\"isOpen\":true}}");
        MainAppActivity b = mainScreen();
        b.findViewById(R.id.home_dialog).performClick();
        long before = System.currentTimeMillis();
        capture(Ui.dialog(), "其他", "5万以下", "未逾期");
        opened(b, ContentDetailActivity.class);
        assertEquals("其他", lastApply().get("debtType").getAsString());
        assertTrue(lastApply().get("addTime").getAsLong() >= before);
    }
}
