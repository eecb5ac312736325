/*
 * Checks the folk debt form against the test backend. On opening, the form shows a prompt; its
 * answer is sent to the user record as the inadmissible flag, and once the flag is stored locally
 * the prompt is not shown again. Each picker row opens a dialog, and the chosen label is shown on
 * the form and sent as a code. The commit posts only when every field except the amount is set,
 * then finishes the form and opens the debt records with from=1. With an expired token, both the
 * prompt answer and the commit open the login screen.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.view.ContentDetailActivity;
import com.prinevia.dept.view.DeptRecordActivity;
import com.prinevia.dept.view.FolkDebtAddActivity;
import com.prinevia.dept.view.FolkDeptRecordListFragment;
import com.prinevia.dept.view.login.LoginTwoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 18: the folk debt form, its prompt, pickers and required fields, /userAdjust, then the records. */
public class FolkDebtTest extends JobTest {

    /**
     * Taps a form row, then taps the option with the given text in the dialog it opens; it is
     * package-visible.
     */
    static void choose(Activity form, int row, String option) throws Exception {
        form.findViewById(row).performClick();
        Ui.tap(Ui.dialog().getWindow().getDecorView(), option);
    }

    /**
     * Fills every field except overdue, which is picked only when a value is given; null leaves it
     * unset for the required-field test.
     */
    private static void fill(Activity form, String overdue) throws Exception {
        choose(form, R.id.ll_wetype, "债务方");
        choose(form, R.id.ll_webelongtype, "个人");
        form.<EditText>findViewById(R.id.et_wename).setText("王小明");
        choose(form, R.id.ll_othertype, "债权方");
        choose(form, R.id.ll_otherbelongtype, "企业");
        form.<EditText>findViewById(R.id.et_othername).setText("某贸易公司");
        form.<EditText>findViewById(R.id.et_amount).setText("12000");
        if (overdue != null) choose(form, R.id.ll_overdue, overdue);
    }

    /**
     * Clears earlier toasts first, so the wait ends on the toast this answer raises and not on an
     * older one.
     */
    private static void answerPrompt(int button) throws Exception {
        ShadowToast.reset();
        Ui.dialog().findViewById(button).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void folkDebtIsSentAndListed() throws Exception {
        signIn();
        FolkDebtAddActivity form = start(FolkDebtAddActivity.class, null);
        answerPrompt(R.id.tv_ui_cancel);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Cancelling the prompt must be stored on the server as inadmissible false.
        assertTrue(Ui.answer(HttpModule.getInstance().getUserInfo()).contains("\"inadmissible\":false"));

        fill(form, "是");
        assertEquals("债务方", form.<TextView>findViewById(R.id.tv_wetype).getText().toString());
        assertEquals("企业", form.<TextView>findViewById(R.id.tv_otherbelongtype).getText().toString());
        form.findViewById(R.id.btn_commit).performClick();
        waitFor(form::isFinishing);
        Intent next = opened(form, DeptRecordActivity.class);
        assertEquals(1, next.getIntExtra("from", 0));
        JsonArray sent = JsonParser.parseString(Ui.answer(HttpModule.getInstance().userAdjustList())).getAsJsonObject().getAsJsonArray("list");
        // The new debt is taken as the last entry of the list the server returns.
        JsonObject last = sent.get(sent.size() - 1).getAsJsonObject();
        // Each picked label is sent as a numeric code, and the amount is sent as typed; joining
        // the six fields checks them in one assertion, for example the positive overdue pick
        // arrives as 1.
        assertEquals("1 0 0 1 1 12000", last.get("weType").getAsString() + " " + last.get("weBelongType").getAsString() + " "
                + last.get("otherType").getAsString() + " " + last.get("otherBelongType").getAsString() + " "
                + last.get("overdue").getAsString() + " " + last.get("amount").getAsString());

        DeptRecordActivity records = start(DeptRecordActivity.class, next);
        Ui.row(records.findViewById(R.id.rv_tab), 1).performClick();
        RecyclerView folk = DeptRecordTest.page(records, FolkDeptRecordListFragment.class).findViewById(R.id.recycle);
        // The folk tab must show one row per server entry, with the new debt as the last row.
        waitFor(() -> folk.getAdapter().getItemCount() == sent.size());
        assertEquals("王小明 / 某贸易公司", DeptRecordTest.text(Ui.row(folk, sent.size() - 1), R.id.tv_name));
    }

    /** The prompt's link opens the article of the four kinds once its id is known; answered, it is not asked again. */
    @Test
    public void promptLinkOpensTheArticleAndIsAskedOnce() throws Exception {
        signIn();
        // With the stored id set to the text null, the link must start no activity; once it holds
        // 72, it opens that article.
        SPUtils.getInstance().put("fourContentId", "null");
        FolkDebtAddActivity form = start(FolkDebtAddActivity.class, null);
        Dialog prompt = Ui.dialog();
        prompt.findViewById(R.id.tv_message_link).performClick();
        assertNull(shadowOf(form).getNextStartedActivity());
        SPUtils.getInstance().put("fourContentId", "72");
        prompt.findViewById(R.id.tv_message_link).performClick();
        assertEquals("72", opened(form, ContentDetailActivity.class).getStringExtra("id"));
        // Following the link leaves the prompt open, so it can still be answered below.
        assertTrue(prompt.isShowing());
        answerPrompt(R.id.tv_ui_confirm);
        assertTrue(Ui.answer(HttpModule.getInstance().getUserInfo()).contains("\"inadmissible\":true"));

        start(FolkDebtAddActivity.class, null);
        // The latest dialog must not be showing, so the second form left no prompt open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Every field but the amount is required: a gap shows the dialog and sends nothing. */
    @Test
    public void missingFieldShowsTheDialogButAmountMayBeEmpty() throws Exception {
        signIn();
        // A stored answer skips the prompt, so no dialog exists before the commit.
        SPUtils.getInstance().put("inadmissible", true);
        FolkDebtAddActivity form = start(FolkDebtAddActivity.class, null);
        assertNull(ShadowDialog.getLatestDialog());
        fill(form, null);
        form.findViewById(R.id.btn_commit).performClick();
        // Overdue is unset, so the commit must show the required-field dialog and keep the form
        // open.
        assertEquals("请将必填项信息完成，才可进行下一步操作！", Ui.dialog().<TextView>findViewById(R.id.tv_message).getText().toString());
        assertFalse(form.isFinishing());

        Ui.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        choose(form, R.id.ll_overdue, "否");
        // An empty amount with every other field set must still submit and finish the form.
        form.<EditText>findViewById(R.id.et_amount).setText("");
        form.findViewById(R.id.btn_commit).performClick();
        waitFor(form::isFinishing);
    }

    @Test
    public void expiredSessionOpensLogin() throws Exception {
        SPUtils.getInstance().put("token", "expired");
        FolkDebtAddActivity form = start(FolkDebtAddActivity.class, null);
        // The answer's request meets the expired token and opens login, yet the answer is still
        // kept locally as true.
        Ui.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        opened(form, LoginTwoActivity.class);
        assertTrue(SPUtils.getInstance().getBoolean("inadmissible"));

        SPUtils.getInstance().put("token", "expired");
        fill(form, "否");
        form.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        opened(form, LoginTwoActivity.class);
        // A commit that meets an expired token opens login but leaves the form open, unlike a
        // successful commit.
        assertFalse(form.isFinishing());
    }
}
