/*
 * Drives the login screen's first-launch consent dialog against the test backend and shared
 * preferences. Agreeing must close the dialog and set first_enter. It must then store an oaid and
 * get that oaid into the backend's oaids table, and a later launch must show no further dialog.
 * The other test reads the dialog's clickable spans and checks the agreement screen and type each
 * one opens. It also checks that cancelling finishes the screen with nothing saved.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.prinevia.dept.view.ProtocolActivity;
import com.prinevia.dept.view.login.LoginTwoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: the first-launch consent dialog of the login screen. */
public class ConsentTest extends JobTest {

    /**
     * Scans every row of the backend's oaids table for an exact match of the oaid field, and
     * returns false when the table is empty.
     */
    private static boolean uploaded(String oaid) {
        for (JsonElement row : backend.table("oaids")) {
            if (oaid.equals(row.getAsJsonObject().get("oaid").getAsString())) return true;
        }
        return false;
    }

    @Test
    public void agreeingSavesConsentAndUploadsTheDeviceOaid() throws Exception {
        start(LoginTwoActivity.class, null);
        Dialog dialog = Ui.dialog();
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean("first_enter"));
        // oaid key from the server, the device id from the SDK, OaidEvent, then /users/oaid.
        waitFor(() -> !SPUtils.getInstance().getString("oaid").isEmpty());
        String oaid = SPUtils.getInstance().getString("oaid");
        waitFor(() -> uploaded(oaid));

        // The later launch asks for the key again; inline, its answer arrives within this test.
        inline();
        start(LoginTwoActivity.class, null);
        // The first launch's dialog is still in the shown list, so a count of one means the second
        // launch added none.
        assertEquals("a later launch asks no more", 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void dialogLinksOpenBothAgreementsAndDisagreeingClosesTheScreen() throws Exception {
        LoginTwoActivity a = start(LoginTwoActivity.class, null);
        Dialog dialog = Ui.dialog();
        TextView content = dialog.findViewById(R.id.tv_message_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The assertions fix the order: index 0 must be the user agreement and open type 1, and
        // index 1 the personal-information agreement and open type 0.
        assertEquals(2, links.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(content);
        assertEquals(1, opened(a, ProtocolActivity.class).getIntExtra("type", -1));
        assertEquals("《个人信息保护协议》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[1].onClick(content);
        assertEquals(0, opened(a, ProtocolActivity.class).getIntExtra("type", -1));

        dialog.findViewById(R.id.tv_ui_cancel).performClick();
        assertTrue(a.isFinishing());
        // After cancelling, both preferences must still hold their defaults: false for the flag
        // and an empty oaid.
        assertFalse(SPUtils.getInstance().getBoolean("first_enter"));
        assertTrue(SPUtils.getInstance().getString("oaid").isEmpty());
    }
}
