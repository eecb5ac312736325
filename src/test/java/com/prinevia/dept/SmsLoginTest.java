/*
 * Drives LoginAppActivity's SMS login against the backend, which records the code it sends for
 * each phone. The send button stays disabled for a ten-digit number, enables at eleven digits, and
 * starts a 60-second countdown when clicked. Entering the backend's code enables login, which
 * saves the phone and a token and opens the main screen. The second test checks that an unchecked
 * agreement blocks sending, that an empty code only toasts, and that a wrong code shows an inline
 * error that clears once the code is edited.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.widget.view.CountdownView;
import com.prinevia.dept.view.login.LoginAppActivity;

import org.junit.Test;

/** Job 3: SMS login on LoginAppActivity. */
public class SmsLoginTest extends JobTest {

    @Test
    public void rightCodeLogsInAndOpensTheMainScreen() throws Exception {
        // Each test uses its own phone, so a code sent in one cannot show up in the other.
        String phone = "13911112222";
        LoginAppActivity a = start(LoginAppActivity.class, null);
        CountdownView send = a.findViewById(R.id.tv_send_code);
        EditText number = a.findViewById(R.id.ed_phone);
        assertFalse(send.isEnabled());
        number.setText("1391111222");
        assertFalse(send.isEnabled());
        number.setText(phone);
        assertTrue(send.isEnabled());

        send.performClick();
        // isRun turns true once the countdown has started, which happens after the send.
        waitFor(send::isRun);
        // The countdown's first text is checked, and the button stays disabled while it runs.
        assertEquals("60 秒", send.getText().toString());
        assertFalse(send.isEnabled());

        ((EditText) a.findViewById(R.id.ed_num)).setText(backend.smsCode(phone));
        View login = a.findViewById(R.id.btn_login);
        assertTrue(login.isEnabled());
        login.performClick();
        // The screen finishes itself after a successful login; the started intent is checked only
        // after that.
        waitFor(a::isFinishing);
        opened(a, MainAppActivity.class);
        assertEquals(phone, SPUtils.getInstance().getString("phone"));
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
    }

    @Test
    public void uncheckedAgreementEmptyCodeAndWrongCodeAreRefused() throws Exception {
        String phone = "13911113333";
        LoginAppActivity a = start(LoginAppActivity.class, null);
        CountdownView send = a.findViewById(R.id.tv_send_code);
        CheckBox agree = a.findViewById(R.id.checkbox);
        EditText code = a.findViewById(R.id.ed_num);
        View login = a.findViewById(R.id.btn_login);
        TextView error = a.findViewById(R.id.tv_error);
        ((EditText) a.findViewById(R.id.ed_phone)).setText(phone);

        agree.setChecked(false);
        send.performClick();
        assertEquals("请先阅读并同意协议", Ui.toast());
        // null shows that no code was requested for this phone, which holds only because no other
        // test sends one for it.
        assertNull(backend.smsCode(phone));
        agree.setChecked(true);
        send.performClick();
        waitFor(send::isRun);

        // The button stays off without a code; a click that still reaches it only toasts.
        assertFalse(login.isEnabled());
        login.performClick();
        assertEquals("请输入验证码", Ui.toast());

        // Adding one modulo 1000000 always gives a different six-digit code: 123456 becomes
        // "123457", and 999999 becomes 0, printed as "000000".
        code.setText(String.format("%06d", (Integer.parseInt(backend.smsCode(phone)) + 1) % 1000000));
        login.performClick();
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", error.getText().toString());
        assertFalse(a.isFinishing());
        // A refused code leaves the saved token empty and the screen open.
        assertTrue(SPUtils.getInstance().getString("token").isEmpty());
        code.setText("1");
        // Any edit to the code hides the error again.
        assertEquals(View.GONE, error.getVisibility());
    }
}
