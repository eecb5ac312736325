/*
 * Opens ProtocolActivity with an integer "type" extra and checks what it shows. Types 0 to 2 must
 * each set the title bar and load HTML containing a known phrase into the WebView. Type 7 must
 * toast the backend's message and load nothing.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.view.ProtocolActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Job 6: the agreements screen, by type. */
public class ProtocolTest extends JobTest {

    private static ProtocolActivity open(int type) {
        return start(ProtocolActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProtocolActivity.class).putExtra("type", type));
    }

    @Test
    public void eachTypeShowsItsTitleAndContent() throws Exception {
        // The row index is the type passed in the extra: row i holds type i's title and a phrase
        // from its content.
        String[][] agreements = {{"个人信息保护协议", "收集必要的信息"}, {"用户协议", "使用本服务即表示您同意本协议"}, {"支付协议", "您授权我们为您办理债务协商"}};
        for (int type = 0; type < agreements.length; type++) {
            ProtocolActivity a = open(type);
            ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webView));
            // The content arrives after the screen starts, so the test waits until the WebView's
            // shadow has recorded a load.
            waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
            assertEquals(agreements[type][0], ((TitleBar) a.findViewById(R.id.title_bar)).getTitle().toString());
            assertTrue(web.getLastLoadDataWithBaseURL().data.contains(agreements[type][1]));
        }
    }

    @Test
    public void unknownTypeShowsTheServerMessage() throws Exception {
        ProtocolActivity a = open(7);
        // The test waits for any toast before reading it, since the message comes from the
        // backend's answer.
        waitFor(() -> Ui.toast() != null);
        assertEquals("协议不存在", Ui.toast());
        // No loadDataWithBaseURL call was recorded, so the WebView was given no content.
        assertEquals(null, shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL());
    }
}
