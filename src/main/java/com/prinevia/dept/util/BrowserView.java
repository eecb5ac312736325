/*
 * Provides a WebView for in-app pages with scripts and DOM storage on and wide-viewport layout.
 * Its client keeps web links inside the view and sends other URL schemes to outside apps, and the
 * typed setters accept only this file's client classes.
 */
package com.prinevia.dept.util;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView for the app's pages: scripts and DOM storage on, links kept inside the view.
 */
public class BrowserView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With the wide viewport, pages lay out at their declared viewport width and start zoomed
        // out to fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    /**
     * Keeps http(s) links in the view, sending the domain given by setUrl as the Referer; other
     * schemes (tel:, weixin://, alipays://...) go to the app that handles them.
     */
    public static class BrowserViewClient extends WebViewClient {

        /**
         * The Referer value; while it is null or empty, links load without extra headers.
         */
        private String mUrl;

        public void setUrl(String url) {
            mUrl = url;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The prefix check is case-sensitive.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                if (TextUtils.isEmpty(mUrl)) {
                    view.loadUrl(url);
                } else {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Referer", mUrl);
                    view.loadUrl(url, headers);
                }
                return true;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Needed because the view's context may not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // 没有能打开该链接的应用
            }
            // Returns true even when no app handled the link, so the WebView never tries to load
            // an unknown scheme itself.
            return true;
        }
    }

    public static class BrowserChromeClient extends WebChromeClient {

        /**
         * The view argument is not kept.
         */
        public BrowserChromeClient(BrowserView view) {
        }
    }
}
