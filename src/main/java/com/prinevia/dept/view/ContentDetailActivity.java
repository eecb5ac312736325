/*
 * Shows one web page chosen by intent extras: an article fetched by "id" and rendered from its
 * HTML, a signing page whose URL and domain come from a request keyed by "deptId", or a "linkUrl"
 * loaded as is. onCreate reads the three extras and runs every branch whose extra is non-empty, in
 * that order, so when several are set the later title replaces the earlier one. The two inner
 * clients share the activity's binding: the view client shows and hides the progress bar around
 * each page load, and the chrome client feeds it the load progress.
 */
package com.prinevia.dept.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prinevia.dept.app.BaseAppActivity;
import com.prinevia.dept.bean.ContentDetailBean;
import com.prinevia.dept.bean.DomainBean;
import com.prinevia.dept.databinding.ActivityContentDetailBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.BrowserView;
import com.prinevia.dept.util.PhoneUtil;

/**
 * 接口说明：详情
 */
public class ContentDetailActivity extends BaseAppActivity {

    /**
     * View binding inflated in onCreate; the request callbacks and both inner clients read it.
     */
    ActivityContentDetailBinding binding ;

    /**
     * Kept as a field so the sign request's callback can hand it the domain returned by the
     * server.
     */
    private AppBrowserViewClient client ;

    String contentId ;

    String deptId ;

    String linkUrl ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContentDetailBinding.inflate(getLayoutInflater()) ;
        setContentView(binding.getRoot());
        setToolBar();


        contentId = getIntent().getStringExtra("id");
        deptId = getIntent().getStringExtra("deptId");
        linkUrl = getIntent().getStringExtra("linkUrl");

        // Built before any request starts because getSignData's callback calls client.setUrl and
        // needs a non-null client.
        client = new AppBrowserViewClient() ;
        if (!TextUtils.isEmpty(contentId)){
            binding.titleBar.setTitle("详情");
            getByArticleId();
        }
        if (!TextUtils.isEmpty(deptId)){
            binding.titleBar.setTitle("签约") ;
            getSignData();
        }
        if (!TextUtils.isEmpty(linkUrl)){
            binding.titleBar.setTitle("详情") ;
            binding.webView.loadUrl(linkUrl);
        }

        // Both clients drive binding.pbBrowserProgress, so the bar follows whatever page this view
        // loads.
        binding.webView.setBrowserViewClient(client);
        binding.webView.setBrowserChromeClient(new AppBrowserChromeClient(binding.webView));
    }

    public void getByArticleId() {
        // Re-reads the same "id" extra, so contentId keeps the value onCreate stored.
        contentId = getIntent().getStringExtra("id");
        HttpModule.getInstance()
                .getByArticleId(contentId)
                .subscribe(baseResponse -> {
                    // 200 is success, 8001 opens the login screen, and any other code shows the
                    // response data as a toast.
                    if(baseResponse.getCode() == 200){
                        ContentDetailBean bean = new Gson().fromJson(baseResponse.getData(), ContentDetailBean.class);
                        // The article body is HTML held in memory and rendered directly, as UTF-8
                        // text, so '#' and '%' in it stay as they are.
                        binding.webView.loadDataWithBaseURL(null, bean.getContent(), "text/html", "UTF-8", null);

                    }else if (baseResponse.getCode() == 8001) {
                        PhoneUtil.startLoginActivity(this);
                    }else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> Log.e("baseResponse", throwable.toString()));

    }
    public void getSignData() {
        HttpModule.getInstance()
                .getSignData(deptId)
                .subscribe(baseResponse -> {
                    if(baseResponse.getCode() == 200){
                        DomainBean bean = new Gson().fromJson(baseResponse.getData(), DomainBean.class);
                        // The domain reaches the client before the page load starts, so it is
                        // already set when the client's page callbacks run.
                        client.setUrl(bean.getDomain());
                        binding.webView.loadUrl(bean.getUrl());
                    }else {
                        Toast.makeText(this, baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> Log.e("baseResponse", throwable.toString()));

    }

    /**
     * Client
     */
    private class AppBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            binding.pbBrowserProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            binding.pbBrowserProgress.setVisibility(View.GONE);

        }

        /**
         * Overridden with an empty body, so BrowserViewClient's own handling of this callback does
         * not run.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }

    }

    /**
     * ChromeClient
     */
    private class AppBrowserChromeClient extends BrowserView.BrowserChromeClient {

        private AppBrowserChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // newProgress runs from 0 to 100, the range WebChromeClient reports.
            binding.pbBrowserProgress.setProgress(newProgress);
        }

        /**
         * Empty bodies here and below, so the page title and icon are not shown and the base
         * versions do not run.
         */
        @Override
        public void onReceivedTitle(WebView webView, String title) {
        }

        @Override
        public void onReceivedIcon(WebView webView, Bitmap icon) {
        }
    }

}
