/*
 * Plays WeChat's side of a login: it builds the SendAuth response and sends it with MMessageActV2,
 * which starts the app's WXEntryActivity. That screen must finish and pass the code to a login
 * screen. Each login screen sets wx_login_from when its WeChat option is used (1 from
 * LoginTwoActivity, 0 from LoginOneActivity), and the code goes back to that same screen, which
 * the test reaches with newIntent. A bound account lands on the main screen. A new one receives a
 * token and opens LoginThreeActivity to bind the line number, after which the same code signs
 * straight in.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.prinevia.dept.view.login.LoginOneActivity;
import com.prinevia.dept.view.login.LoginThreeActivity;
import com.prinevia.dept.view.login.LoginTwoActivity;
import com.prinevia.dept.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 5: WeChat login, the WeChat app played only by the answer it sends to WXEntryActivity. */
public class WeChatLoginTest extends JobTest {

    /** WeChat grants the login: its answer goes to the app's entry screen, which hands the code on (returned). */
    private static Intent weChatAnswers(String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK marks the response as a granted login, so the entry screen passes the code on.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wechat_sdk_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The message is addressed to the app's own package so that it reaches its entry screen.
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send must report the message as delivered.
        assertTrue(MMessageActV2.send(app, args));
        // The message is sent through the application context, so the started intent is recorded
        // on the Application's shadow.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), sent.getComponent().getClassName());
        WXEntryActivity entry = start(WXEntryActivity.class, sent);
        // The entry screen finishes right away after handling the answer.
        assertTrue(entry.isFinishing());
        Intent handed = shadowOf(entry).getNextStartedActivity();
        // The code travels on under the "code" extra of the intent that the entry screen starts.
        assertEquals(code, handed.getStringExtra("code"));
        return handed;
    }

    private static <T extends Activity> ActivityController<T> loginWith(Class<T> screen, int tapped) {
        SPUtils.getInstance().put("first_enter", true);
        ActivityController<T> c = Robolectric.buildActivity(screen).setup();
        // Tapping the screen's WeChat option is what writes wx_login_from before the answer comes
        // back.
        c.get().findViewById(tapped).performClick();
        return c;
    }

    @Test
    public void boundAccountSignsInAndOpensTheMainScreen() throws Exception {
        ActivityController<LoginTwoActivity> c = loginWith(LoginTwoActivity.class, R.id.tv_login_wx);
        assertEquals(1, SPUtils.getInstance().getInt("wx_login_from"));
        Intent handed = weChatAnswers("demo-wx-code");
        assertEquals(LoginTwoActivity.class.getName(), handed.getComponent().getClassName());
        // The handed intent goes to the running login screen, as WeChat's return to the app would.
        c.newIntent(handed);
        waitFor(c.get()::isFinishing);
        opened(c.get(), MainAppActivity.class);
        // The demo WeChat account is already bound to this phone, so it signs in without a bind
        // step.
        assertEquals("13800138000", SPUtils.getInstance().getString("phone"));
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
    }

    @Test
    public void uncheckedAgreementBlocksAndPhoneZeroBindsOnLoginThree() throws Exception {
        // This sets the line number that the one-key bind below reads and masks.
        OneKeyLoginTest.lineNumber("13733334444");
        SPUtils.getInstance().put("first_enter", true);
        ActivityController<LoginOneActivity> c = Robolectric.buildActivity(LoginOneActivity.class).setup();
        LoginOneActivity a = c.get();
        ((CheckBox) a.findViewById(R.id.checkboxs)).setChecked(false);
        a.findViewById(R.id.yijiandenglu).performClick();
        assertEquals("请先阅读并同意协议", Ui.toast());
        // The refused tap must not record where a WeChat login came from.
        assertFalse(SPUtils.getInstance().contains("wx_login_from"));
        ((CheckBox) a.findViewById(R.id.checkboxs)).setChecked(true);
        a.findViewById(R.id.yijiandenglu).performClick();
        assertEquals(0, SPUtils.getInstance().getInt("wx_login_from", -1));

        // The code is new each run, so this WeChat login is not one that was bound earlier.
        String code = "wx-" + System.nanoTime();
        Intent handed = weChatAnswers(code);
        assertEquals(LoginOneActivity.class.getName(), handed.getComponent().getClassName());
        c.newIntent(handed);
        // The new account gets a token before any phone is bound, and the test waits for it to be
        // saved.
        waitFor(() -> !SPUtils.getInstance().getString("token").isEmpty());
        Intent bind = opened(a, LoginThreeActivity.class);
        assertEquals(1, bind.getIntExtra("type", 0));
        // LoginOneActivity stays open while the bind screen runs.
        assertFalse(a.isFinishing());
        // Kept so the test can tell when binding replaces the WeChat session with a new token.
        String weChatSession = SPUtils.getInstance().getString("token");

        LoginThreeActivity three = start(LoginThreeActivity.class, bind);
        TextView oneKey = three.findViewById(R.id.tv_login_one);
        assertEquals("本机号码一键绑定", oneKey.getText().toString());
        // The screen shows the line number masked, keeping the first three and last four digits.
        waitFor(() -> "137****4444".contentEquals(((TextView) three.findViewById(R.id.login_one_phone)).getText()));
        oneKey.performClick();
        waitFor(() -> !weChatSession.equals(SPUtils.getInstance().getString("token")));
        opened(three, MainAppActivity.class);
        assertEquals("13733334444", SPUtils.getInstance().getString("phone"));
        // The first login screen is destroyed before the same code is used again.
        c.destroy();

        // Bound now: the same WeChat account signs straight in.
        ActivityController<LoginTwoActivity> again = loginWith(LoginTwoActivity.class, R.id.tv_login_wx);
        // The same code now belongs to a bound account, so LoginTwoActivity goes straight to the
        // main screen with the bound phone.
        again.newIntent(weChatAnswers(code));
        waitFor(again.get()::isFinishing);
        opened(again.get(), MainAppActivity.class);
        assertEquals("13733334444", SPUtils.getInstance().getString("phone"));
    }
}
