/*
 * Robolectric tests of the home tab inside MainAppActivity on a phone-sized screen, against the
 * shared backend stub. Each test clears preferences through JobTest, signs in or stays signed out,
 * and usually runs requests inline. Some tests also seed backend keys such as version, channels,
 * cases or iscs. The test then builds the screen with MainScreenTest.mainScreen and finds the
 * HomeFragment's view. Checks cover list sizes, section visibility, saved preferences and the
 * intent each tap starts, which opened() pops from the activity's started-activity queue. Seeds
 * are put back after each test, and the users table is restored by hand.
 */
package com.prinevia.dept;

import static com.prinevia.dept.MainScreenTest.capture;
import static com.prinevia.dept.MainScreenTest.lastApply;
import static com.prinevia.dept.MainScreenTest.mainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prinevia.dept.view.CaseShowActivity;
import com.prinevia.dept.view.ContentDetailActivity;
import com.prinevia.dept.view.CooperationUnitActivity;
import com.prinevia.dept.view.OnlineLoanDetailsActivity;
import com.prinevia.dept.view.YQZXDetailActivity;
import com.prinevia.dept.view.YuQiZiXunActivity;
import com.prinevia.dept.view.login.LoginTwoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Job 9: the home tab's sections, what their taps open, the saved user and service info, and its dialogs. */
@Config(qualifiers = "w360dp-h780dp")
public class HomeTabTest extends JobTest {

    /**
     * Walks the fragments held by the activity's support fragment manager and returns the view of
     * the first HomeFragment. The test fails if the home tab was never attached.
     */
    private static View home(MainAppActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return f.requireView();
        }
        throw new AssertionError("no home tab");
    }

    private static RecyclerView list(View home, int id) {
        return home.findViewById(id);
    }

    /**
     * Idling first lets the RecyclerView lay out rows for data that just arrived. Without it,
     * findViewHolderForAdapterPosition returns null and the click throws.
     */
    private static void tapRow(View home, int list, int position) {
        ShadowLooper.idleMainLooper();
        list(home, list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Treats the banner widget's first child as its ViewPager and clicks the page view attached at
     * child index 0.
     */
    private static void tapBanner(View home) {
        ViewPager pages = (ViewPager) ((ViewGroup) home.findViewById(R.id.xbanner)).getChildAt(0);
        pages.getChildAt(0).performClick();
    }

    /**
     * Asserts that the next started screen is ContentDetailActivity and returns its linkUrl extra.
     */
    private static String opensLink(Activity a) {
        return opened(a, ContentDetailActivity.class).getStringExtra("linkUrl");
    }

    /**
     * Uses the stub's default data: 2 banner pages, 3 cases and 2 rows in the second list. It also
     * checks that the profile and service answers were written to SPUtils while the screen loaded.
     */
    @Test
    public void homeShowsItsSectionsAndOpensWhatIsTapped() throws Exception {
        signIn();
        inline();
        MainAppActivity a = mainScreen();
        View home = home(a);
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.xbanner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_example).getVisibility());
        assertEquals(3, list(home, R.id.recycle_example).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_partner).getVisibility());
        // The partner list shows the phone masked; holder 0 exists only because mainScreen already
        // idled the looper.
        assertEquals("182***7938", ((TextView) list(home, R.id.recycle_partner).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.partner_item_name)).getText().toString());
        assertEquals(2, list(home, R.id.recycle_yuqi).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_four).getVisibility());
        SPUtils sp = SPUtils.getInstance();
        assertEquals("13800138000", sp.getString("phone"));
        assertEquals("1", sp.getString("id"));
        assertEquals("张三", sp.getString("realname"));
        assertTrue(sp.getBoolean("realNameStatus"));
        // The stored service URL carries the stub's own host, so it depends on backend.url() for
        // this run.
        assertEquals(backend.url() + "/page/kf", sp.getString("kefuUrl"));
        assertEquals("kefu_wx", sp.getString("kefuwx"));
        assertEquals("kefu_qy", sp.getString("kefuqy"));
        assertEquals("72", sp.getString("fourContentId"));

        // Case row 1 opens content id 72, the same value saved as fourContentId. Each opened()
        // consumes one intent, so every check sees only the screen started by the tap just before
        // it.
        tapRow(home, R.id.recycle_example, 1);
        assertEquals("72", opened(a, ContentDetailActivity.class).getStringExtra("id"));
        tapRow(home, R.id.recycle_yuqi, 0);
        assertEquals("81", opened(a, YQZXDetailActivity.class).getStringExtra("id"));
        home.findViewById(R.id.tv_case_more).performClick();
        opened(a, CaseShowActivity.class);
        home.findViewById(R.id.tv_yuqi_more).performClick();
        opened(a, YuQiZiXunActivity.class);
        home.findViewById(R.id.tv_unit_more).performClick();
        opened(a, CooperationUnitActivity.class);
        home.findViewById(R.id.iv_home_wdyq).performClick();
        // The two loan icons open the same screen, told apart by the type extra, 0 or 1. The
        // default of -1 makes a missing extra fail.
        assertEquals(0, opened(a, OnlineLoanDetailsActivity.class).getIntExtra("type", -1));
        home.findViewById(R.id.iv_home_xykyq).performClick();
        assertEquals(1, opened(a, OnlineLoanDetailsActivity.class).getIntExtra("type", -1));
    }

    /**
     * Signed out means no token, because preferences were cleared before the test. The complaint
     * tap then goes to login, and only a signed-in tap shows the handler dialog with the service
     * phone.
     */
    @Test
    public void submitSendsTheDebtAndComplainShowsTheHandlerOnceSignedIn() throws Exception {
        inline();
        MainAppActivity out = mainScreen();
        home(out).findViewById(R.id.ll_complain).performClick();
        opened(out, LoginTwoActivity.class);

        signIn();
        MainAppActivity a = mainScreen();
        View home = home(a);
        home.findViewById(R.id.ll_complain).performClick();
        // The handler dialog appears after the request's answer, so the looper must idle before
        // Ui.dialog() can find it.
        ShadowLooper.idleMainLooper();
        Dialog handler = Ui.dialog();
        assertEquals("4001234567", ((TextView) handler.findViewById(R.id.tv_phone)).getText().toString());
        handler.dismiss();

        home.findViewById(R.id.sll_submit).performClick();
        // Taken after the submit button opens the dialog but before the answers are sent. The
        // recorded addTime must be no earlier than this.
        long before = System.currentTimeMillis();
        capture(Ui.dialog(), "信用卡和网贷", "30万以上", "逾期6个月以上");
        JsonObject apply = lastApply();
        assertTrue(apply.get("addTime").getAsLong() >= before);
        assertEquals("信用卡和网贷", apply.get("debtType").getAsString());
        assertEquals("30万以上", apply.get("debtAmount").getAsString());
        assertEquals("逾期6个月以上", apply.get("overdue").getAsString());
        assertEquals("已提交！稍后客服会联系您", ShadowToast.getTextOfLatestToast());
    }

    /**
     * With reviewStatus true and the default channel settings, every listed tap opens
     * ContentDetailActivity with the saved linkUrl instead of its own screen. The partner "more"
     * link still opens CooperationUnitActivity, and no dialog is shown at all.
     */
    @Test
    public void inReviewWithIsLinkTapsOpenTheServicePageInstead() throws Exception {
        signIn();
        inline();
        // linkUrl must be saved before the screen is built, because the taps read it from SPUtils.
        String link = backend.url() + "/page/link";
        SPUtils.getInstance().put("linkUrl", link);
        seed("version", "{\"reviewStatus\":true}");
        MainAppActivity a = mainScreen();
        View home = home(a);
        tapRow(home, R.id.recycle_example, 0);
        assertEquals(link, opensLink(a));
        tapRow(home, R.id.recycle_yuqi, 0);
        assertEquals(link, opensLink(a));
        // Covers the section links, both loan icons, three entry blocks and the submit button. The
        // submit button too skips its capture dialog here.
        for (int id : new int[]{R.id.tv_case_more, R.id.tv_yuqi_more, R.id.iv_home_wdyq, R.id.iv_home_xykyq,
                R.id.ll_consu, R.id.ll_liucheng, R.id.ll_shangan, R.id.sll_submit}) {
            home.findViewById(id).performClick();
            assertEquals(link, opensLink(a));
        }
        tapBanner(home);
        assertEquals(link, opensLink(a));
        home.findViewById(R.id.tv_unit_more).performClick();
        opened(a, CooperationUnitActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        // Turning isLink and isOpen off restores normal behaviour: a case row opens its own
        // content id. ll_consu and the banner then start nothing.
        seed("channels", "{\"default\":{\"isLink\":false,\"isOpen\":false}}");
        MainAppActivity b = mainScreen();
        home = home(b);
        tapRow(home, R.id.recycle_example, 0);
        assertEquals("71", opened(b, ContentDetailActivity.class).getStringExtra("id"));
        home.findViewById(R.id.ll_consu).performClick();
        tapBanner(home);
        // The queue is empty because opened() already popped the row's intent, so any intent here
        // would come from ll_consu or the banner.
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    /**
     * Six seeded cases give three rows. Only the first four, [一, 二, null, 四], are considered, and
     * the null is dropped, leaving 四 at position 2. An iscs value of false hides the ll_four
     * block.
     */
    @Test
    public void atMostFourCasesAndIscsHidesItsBlock() throws Exception {
        signIn();
        inline();
        seed("cases", "[{\"title\":\"一\",\"articleId\":71},{\"title\":\"二\"},null,{\"title\":\"四\"},{\"title\":\"五\"},{\"title\":\"六\"}]");
        seed("iscs", "false");
        View home = home(mainScreen());
        // A second idle lets the list lay out the seeded cases before holders are read.
        ShadowLooper.idleMainLooper();
        RecyclerView cases = list(home, R.id.recycle_example);
        assertEquals(3, cases.getAdapter().getItemCount());
        assertEquals("四", ((TextView) cases.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_name)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.ll_four).getVisibility());
    }

    /**
     * The clock is advanced in steps to bracket the delay. Nothing is shown at 5.9 s, and a dialog
     * is showing at 6.1 s. A second screen on the same day adds no dialog.
     */
    @Test
    public void thePopupTriesOncePerDayAfterSixSeconds() throws Exception {
        signIn();
        inline();
        seed("version", "{\"reviewStatus\":true}");
        seed("channels", "{\"default\":{\"isLink\":true,\"isOpen\":true}}");
        mainScreen();
        ShadowLooper.idleMainLooper(5900, TimeUnit.MILLISECONDS);
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        mainScreen();
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        // getShownDialogs counts every dialog shown during the test, so 1 means the second screen
        // showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // isShowDialog holds the day of the last try. Writing an earlier day makes today's try
        // available again, so the third screen shows a second dialog.
        SPUtils.getInstance().put("isShowDialog", "2000-01-01");
        mainScreen();
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // Leaving the screen within the six seconds cancels the day's try.
        SPUtils.getInstance().put("isShowDialog", "2000-01-01");
        // Built directly, not through mainScreen, to keep the controller so the activity can be
        // destroyed before the six seconds pass.
        ActivityController<MainAppActivity> left = Robolectric.buildActivity(MainAppActivity.class).setup();
        ShadowLooper.idleMainLooper();
        left.pause().stop().destroy();
        // The delay runs out after the destroy, and the count stays 2, so no dialog was shown for
        // the destroyed screen.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Removes the phone from the demo user's answer. The app must then clear the token and saved
     * id and open login.
     */
    @Test
    public void anAnswerWithoutAPhoneSignsOut() throws Exception {
        signIn();
        inline();
        // swap returns the live users element. Putting that same element back means edits to demo
        // change what the backend answers.
        JsonElement users = backend.swap("users", new JsonArray());
        backend.swap("users", users);
        JsonObject demo = users.getAsJsonArray().get(0).getAsJsonObject();
        // The removed value is kept so the finally block can put it back. The backend lives for
        // the whole run, so a missing phone would break later tests.
        JsonElement phone = demo.remove("phone");
        try {
            MainAppActivity a = mainScreen();
            assertEquals("", SPUtils.getInstance().getString("token"));
            opened(a, LoginTwoActivity.class);
            assertFalse(SPUtils.getInstance().contains("id"));
        } finally {
            demo.add("phone", phone);
        }
    }
}
