/*
 * Fills BusinessDebtAddActivity through its dialogs and fields, then checks what it saved through
 * the user's debt list. form starts the screen with requests inline and runs the main looper so
 * the platform list is loaded. choosePlatform and the day dialog set the two picked fields, and
 * fill sets the typed ones. Presetting the inadmissible flag stands in for the notice dialog that
 * the first test confirms.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.view.BusinessDebtAddActivity;
import com.prinevia.dept.view.DeptRecordActivity;
import com.prinevia.dept.view.login.LoginTwoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Job 19: the business debt form, its platforms, repayment day and required fields, then /userDebt. */
public class BusinessDebtTest extends JobTest {

    /** Started with the app's requests inline, so the platforms are there before the first tap, as for a user who waits. */
    private static BusinessDebtAddActivity form() {
        inline();
        BusinessDebtAddActivity form = start(BusinessDebtAddActivity.class, null);
        ShadowLooper.idleMainLooper();
        return form;
    }

    private static void choosePlatform(Activity form, String name) throws Exception {
        form.findViewById(R.id.ll_wetype).performClick();
        // The dialog is taken as the platform list that the click opened, and the name is tapped
        // in it.
        Ui.tap(Ui.dialog().getWindow().getDecorView(), name);
    }

    private static void fill(Activity form, String amount, String name, String phone) {
        form.<EditText>findViewById(R.id.et_amount).setText(amount);
        form.<EditText>findViewById(R.id.et_name).setText(name);
        form.<EditText>findViewById(R.id.et_phone).setText(phone);
    }

    @Test
    public void businessDebtIsSaved() throws Exception {
        signIn();
        BusinessDebtAddActivity form = form();
        Ui.dialog().findViewById(R.id.tv_ui_confirm).performClick();
        // Confirming the notice stores inadmissible, which the later tests preset.
        assertTrue(SPUtils.getInstance().getBoolean("inadmissible"));

        choosePlatform(form, "网商银行");
        assertEquals("网商银行", form.<TextView>findViewById(R.id.tv_wetype).getText().toString());
        form.findViewById(R.id.ll_line_back_data).performClick();
        Dialog days = Ui.dialog();
        assertEquals("请选择还款日", days.<TextView>findViewById(R.id.tv_ui_title).getText().toString());
        // Days are offered by their number text, so "5" is tapped here.
        Ui.tap(days.getWindow().getDecorView(), "5");
        assertEquals("5", form.<TextView>findViewById(R.id.tv_line_back_data).getText().toString());
        fill(form, "30000.25", "李雷", "13900139001");
        // The amount already has two decimals, so the appended 9 is expected to be refused: the
        // saved amount below is still 30000.25.
        form.<EditText>findViewById(R.id.et_amount).append("9");
        form.findViewById(R.id.btn_commit).performClick();
        waitFor(form::isFinishing);
        Intent next = opened(form, DeptRecordActivity.class);
        assertEquals(1, next.getIntExtra("from", 0));

        // The saved debt is read back from getUserDept("2") and taken as the last entry of its
        // list.
        JsonArray debts = JsonParser.parseString(Ui.answer(HttpModule.getInstance().getUserDept("2"))).getAsJsonObject().getAsJsonArray("list");
        JsonObject last = debts.get(debts.size() - 1).getAsJsonObject();
        // The fields are joined with spaces so that one assertion shows all five at once.
        assertEquals("网商银行 30000.25 5 李雷 13900139001", last.get("platform").getAsString() + " " + last.get("amount").getAsString() + " "
                + last.get("repaymentDate").getAsString() + " " + last.get("realname").getAsString() + " " + last.get("contactPhone").getAsString());
    }

    /** Platform, amount, name and phone are required; the repayment day is not. */
    @Test
    public void missingFieldShowsTheDialogButTheDayMayBeEmpty() throws Exception {
        signIn();
        // Preset as if the notice had been confirmed, so the first dialog seen is the platform
        // list.
        SPUtils.getInstance().put("inadmissible", true);
        BusinessDebtAddActivity form = form();
        choosePlatform(form, "微众银行");
        // The name is left empty to trigger the required-field dialog.
        fill(form, "30000", "", "13900139001");
        form.findViewById(R.id.btn_commit).performClick();
        Dialog missing = Ui.dialog();
        assertEquals("请将必填项信息完成，才可进行下一步操作！", missing.<TextView>findViewById(R.id.tv_message).getText().toString());
        missing.findViewById(R.id.tv_ui_confirm).performClick();
        // Confirming the warning keeps the form open with its entries.
        assertFalse(form.isFinishing());

        form.<EditText>findViewById(R.id.et_name).setText("李雷");
        form.findViewById(R.id.btn_commit).performClick();
        // Adding the name completes the form, although no repayment day was chosen.
        waitFor(form::isFinishing);
    }

    @Test
    public void expiredSessionOpensLogin() throws Exception {
        SPUtils.getInstance().put("token", "expired");
        SPUtils.getInstance().put("inadmissible", true);
        // Started without inline or idling: with the expired token, the screen's first request
        // opens LoginTwoActivity.
        BusinessDebtAddActivity form = start(BusinessDebtAddActivity.class, null);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        opened(form, LoginTwoActivity.class);
    }
}
