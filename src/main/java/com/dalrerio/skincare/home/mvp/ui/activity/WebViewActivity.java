/*
 * Shows the web page named by the "web_url" extra inside an X5WebView, under a title bar that
 * takes the page's title once it loads. initData binds the views, installs the page and chrome
 * clients, and then loads the URL, closing the screen at once when the URL is empty. The activity
 * uses no presenter, and its component setup does nothing. onDestroy detaches and destroys the web
 * view and drops both clients.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.LogUtils;
import com.dalrerio.skincare.commonres.widget.CommonTitleView;
import com.dalrerio.skincare.commonres.widget.X5WebView;
import com.dalrerio.skincare.commonsdk.base.BaseActivity;
import com.dalrerio.skincare.home.R;

/*webView加载网页界面*/
public class WebViewActivity extends BaseActivity {

    private String webUrl;
    private CommonTitleView mTvWebviewTitle;
    private X5WebView mWebView;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.home_activity_web_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        webUrl = getIntent().getStringExtra("web_url");
        //加载网页
        initWebView();
        loadUrl(webUrl);
    }

    /**
     * Left empty: nothing in this activity is injected.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    private void initView() {
        mTvWebviewTitle = findViewById(R.id.tv_webview_title);
        mWebView = findViewById(R.id.web_view);
        mTvWebviewTitle.setOnTitleClick(new CommonTitleView.OnTitleClick() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onCommitClick() {

            }
        });
    }

    private void initWebView() {

        webViewClient = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                boolean isProtocol = false;
                LogUtils.debugInfo("homePage", "url = " + url);
                if (url.contains("https:") || url.contains("http:") || url.contains("file:")) {
                    isProtocol = true;
                }
                if (!TextUtils.isEmpty(url) && hitTestResult == null && isProtocol) {
                    webView.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);

            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The title is refreshed after every finished page, and an empty title keeps the
                // previous one.
                String title = webView.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    mTvWebviewTitle.setTitleName(title);
                }
            }
        };
        mWebView.setWebViewClient(webViewClient);

        webChromeClient = new WebChromeClient() {

            @Override
            public void onHideCustomView() {
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsConfirm(webView, url, message, jsResult);
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsAlert(null, url, message, jsResult);
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }
        };
        mWebView.setWebChromeClient(webChromeClient);
    }

    private void loadUrl(String webUrl) {
        // A null or empty URL closes the screen instead of showing a blank page.
        if (TextUtils.isEmpty(webUrl)) {
            finish();
            return;
        }
        mWebView.loadUrl(webUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field can still be null if onDestroy runs before initView has assigned it.
        if (mWebView == null) {
            return;
        }
        try {
            // The view is taken out of its parent before being stopped and destroyed, so no layout
            // still holds it.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.removeAllViewsInLayout();
            mWebView.removeAllViews();
            // The anonymous clients implicitly reference this activity, so they are cleared from
            // the view and from the fields.
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.setDownloadListener(null);
            mWebView.destroy();
            webChromeClient = null;
            webViewClient = null;
            mWebView = null;
            LogUtils.debugInfo("ArticleDetailAdapter", "destroyWebView");
        } catch (Exception e) {
            // Any failure during teardown is only logged, so the activity still finishes being
            // destroyed.
            e.printStackTrace();
        }

    }

}
