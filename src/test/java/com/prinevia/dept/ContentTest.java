/*
 * Checks the content screen in its three launch modes, each picked by the single extra the intent
 * carries. An article id loads the server's HTML through loadDataWithBaseURL, a linkUrl loads the
 * address directly, and a deptId loads the sign page. Robolectric's ShadowWebView records the last
 * loaded data, URL and headers, and the tests read these back. The sign page's WebViewClient is
 * called directly to check in-page navigation, and the About screen is checked for its article and
 * its two agreement rows.
 */
package com.prinevia.dept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.hjq.bar.TitleBar;
import com.prinevia.dept.view.AboutMeActivity;
import com.prinevia.dept.view.ContentDetailActivity;
import com.prinevia.dept.view.ProtocolActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Job 15: the content screen by article id, by plan (the sign page) and by link, and the About screen. */
public class ContentTest extends JobTest {

    /**
     * Builds an intent with exactly one string extra, so each call exercises one launch mode of
     * the screen.
     */
    private static ContentDetailActivity open(String extra, String value) {
        return start(ContentDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContentDetailActivity.class).putExtra(extra, value));
    }

    private static ShadowWebView web(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webView));
    }

    private static String title(Activity a) {
        return ((TitleBar) a.findViewById(R.id.title_bar)).getTitle().toString();
    }

    @Test
    public void articleByIdAndPageByLink() throws Exception {
        // Colour codes and percent signs reach the page as written.
        seed("articles", "[{\"id\":71,\"content\":\"<p style='color:#333'>先整理账单，100%诚意</p>\"}]");
        ContentDetailActivity a = open("id", "71");
        // The article comes from a network call, so the test waits until data has been handed to
        // the WebView before reading the title and HTML.
        waitFor(() -> web(a).getLastLoadDataWithBaseURL() != null);
        assertEquals("详情", title(a));
        // The HTML must match character for character, so any escaping or format processing of the
        // colour code or percent sign would break this check.
        assertEquals("<p style='color:#333'>先整理账单，100%诚意</p>", web(a).getLastLoadDataWithBaseURL().data);

        // A linkUrl goes straight to loadUrl and needs no waiting; the title stays the same as for
        // an article.
        ContentDetailActivity b = open("linkUrl", backend.url() + "/page/link");
        assertEquals("详情", title(b));
        assertEquals(backend.url() + "/page/link", web(b).getLastLoadedUrl());
    }

    @Test
    public void signPageKeepsLinksInsideWithItsDomainAndHandsOtherSchemesOn() throws Exception {
        signIn();
        ContentDetailActivity a = open("deptId", "54");
        waitFor(() -> web(a).getLastLoadedUrl() != null);
        assertEquals("签约", title(a));
        // Only the prefix is checked, because the key after it comes from the server.
        assertTrue(web(a).getLastLoadedUrl().startsWith(backend.url() + "/sign?key="));

        WebView view = a.findViewById(R.id.webView);
        // True means the client handled the URL itself: a backend link is reloaded in the same
        // WebView with the backend root as Referer.
        assertTrue(web(a).getWebViewClient().shouldOverrideUrlLoading(view, backend.url() + "/page/next"));
        assertEquals(backend.url() + "/page/next", web(a).getLastLoadedUrl());
        assertEquals(backend.url(), web(a).getLastAdditionalHttpHeaders().get("Referer"));
        // A tel: link is also claimed, but it is passed to the system as an ACTION_VIEW intent
        // carrying the same URI.
        assertTrue(web(a).getWebViewClient().shouldOverrideUrlLoading(view, "tel:4001234567"));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void signPageOfAnUnknownPlanShowsTheServerMessage() throws Exception {
        signIn();
        open("deptId", "999");
        // Plan 999 has no plan to sign, so the server's message is expected as a toast instead of
        // a page load.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有待签约的方案", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsItsArticleAndOpensBothAgreements() throws Exception {
        AboutMeActivity a = start(AboutMeActivity.class, null);
        waitFor(() -> web(a).getLastLoadDataWithBaseURL() != null);
        assertTrue(web(a).getLastLoadDataWithBaseURL().data.contains("我们帮助用户协商和规划债务"));
        a.findViewById(R.id.ll_user).performClick();
        // Each agreement row opens the protocol screen with its own type: 1 for the user row, 0
        // for the info row.
        assertEquals(1, opened(a, ProtocolActivity.class).getIntExtra("type", -1));
        a.findViewById(R.id.ll_info).performClick();
        assertEquals(0, opened(a, ProtocolActivity.class).getIntExtra("type", -1));
    }
}
