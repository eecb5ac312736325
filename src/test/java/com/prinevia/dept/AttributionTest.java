/*
 * Checks the install attribution path. A fake market provider answers the app's query with a
 * unique track id, the app stores that id in SPUtils along with the oaid, and exactly one click
 * row then reaches the test backend. clicks keeps only rows carrying this run's track id.
 * reportedOnce waits for the stored track id to become empty, then checks that single row.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prinevia.dept.view.login.LoginOneActivity;
import com.prinevia.dept.view.login.LoginTwoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 7: the app market's track id and the oaid reported once to /huawei; the channel flags saved. */
public class AttributionTest extends JobTest {

    /** The app market's part: its attribution row for the asking package, the track id fifth. */
    public static class Market extends ContentProvider {
        /**
         * Set for each test in market(); it is static because the provider instance is created by
         * Robolectric, not by the test.
         */
        static String trackId;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"packageName", "enterAgTime", "installedFinishTime", "startDownloadTime", "trackId"});
            // Echoes the first selection argument as packageName; the three times are fixed at 1,
            // 2 and 3.
            c.addRow(new Object[]{args[0], 1L, 2L, 3L, trackId});
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void market() {
        // nanoTime keeps each test's id distinct, so rows that other tests left in the backend do
        // not match.
        Market.trackId = "track-" + System.nanoTime();
        // Registers the provider under the market's authority, so the app's query for that
        // authority reaches it.
        Robolectric.buildContentProvider(Market.class).create("com.huawei.appmarket.commondata");
    }

    private static JsonArray clicks() {
        JsonArray mine = new JsonArray();
        for (JsonElement row : backend.table("clicks")) {
            if (Market.trackId.equals(row.getAsJsonObject().get("trackId").getAsString())) mine.add(row);
        }
        return mine;
    }

    private static void reportedOnce() throws Exception {
        waitFor(() -> SPUtils.getInstance().getString("trackId").isEmpty());
        JsonArray clicks = clicks();
        assertEquals(1, clicks.size());
        JsonObject click = clicks.get(0).getAsJsonObject();
        assertEquals(SPUtils.getInstance().getString("oaid"), click.get("oaid").getAsString());
        assertEquals("5", click.get("channel").getAsString());
    }

    @Test
    public void trackIdAndOaidReportedOnceAfterLoginAndChannelFlagsSaved() throws Exception {
        start(LoginTwoActivity.class, null);
        // Waiting for isLink gives the launch-time read time to finish; the track id is already
        // stored by then.
        waitFor(() -> SPUtils.getInstance().getBoolean("isLink"));
        assertEquals(Market.trackId, SPUtils.getInstance().getString("trackId"));
        // The oaid only turns up after this dialog is confirmed.
        Ui.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        waitFor(() -> !SPUtils.getInstance().getString("oaid").isEmpty());

        signIn();
        start(MainAppActivity.class, null);
        reportedOnce();
        // The second launch must not report again, so the count stays at 1.
        start(MainAppActivity.class, null);
        assertEquals(1, clicks().size());
    }

    @Test
    public void oaidArrivingAfterTheTrackIdIsReportedAtOnceOnLoginOne() throws Exception {
        ActivityController<LoginOneActivity> c = Robolectric.buildActivity(LoginOneActivity.class).setup();
        assertEquals(Market.trackId, SPUtils.getInstance().getString("trackId"));
        assertTrue(SPUtils.getInstance().getString("oaid").isEmpty());
        Ui.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        // first_enter is set by the confirm, and the report then happens on this screen without
        // any sign-in.
        assertTrue(SPUtils.getInstance().getBoolean("first_enter"));
        reportedOnce();
        c.destroy();
    }
}
