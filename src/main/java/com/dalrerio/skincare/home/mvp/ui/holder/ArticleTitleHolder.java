/*
 * Shows an article page inside an X5WebView in the first row of a list. Each bind installs new web
 * and chrome clients and then loads a fixed page address; the bound comment bean is never read.
 * Plain-protocol links the page opens are loaded inside the same view. onDestroyView tears the
 * view down and must be called by the owner, since onRelease does not do it.
 */
package com.dalrerio.skincare.home.mvp.ui.holder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.LogUtils;
import com.dalrerio.skincare.commonres.widget.X5WebView;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleCommentBean;

public class ArticleTitleHolder extends BaseHolder<ArticleCommentBean> {
    private X5WebView mWebviewArticle;
    /**
     * The one address loaded on every bind, whatever the item holds.
     */
    private String mHomeUrl = "https://c.m.163.com/news/a/FOTN9GQM05179I1V.html?spss=newsapp";

    public ArticleTitleHolder(View itemView) {
        super(itemView);
        mWebviewArticle = itemView.findViewById(R.id.webview_article);
    }

    @Override
    public void setData(@NonNull ArticleCommentBean data, int position) {
        // Each bind replaces both clients and starts a new load, so binding the holder again
        // reloads the page.
        initWebView();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }

    /**
     * Detaches the view from its parent before stopping and destroying it, then clears the clients
     * and the download listener and sets the field to null. Any exception on the way is printed
     * and ignored. After this the holder must not be bound again, because setData would use the
     * null field.
     */
    private void destroyWebView() {
        try {
            ViewParent parent = mWebviewArticle.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebviewArticle);
            }
            mWebviewArticle.stopLoading();
            mWebviewArticle.removeAllViewsInLayout();
            mWebviewArticle.removeAllViews();
            mWebviewArticle.setWebViewClient(null);
            mWebviewArticle.setWebChromeClient(null);
            mWebviewArticle.setDownloadListener(null);
            mWebviewArticle.destroy();
            mWebviewArticle = null;
            LogUtils.debugInfo("ArticleDetailAdapter","destroyWebView");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The owner calls this when its view is destroyed; nothing else in the holder triggers the
     * teardown.
     */
    public void onDestroyView() {
        destroyWebView();
    }

    /**
     * 初始化
     */
    private void initWebView() {

        mWebviewArticle.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The link is loaded in this view and handled here only when it contains "https:",
                // "http:" or "file:" anywhere and the hit-test result is null. Any other link,
                // such as one with a custom scheme, goes to the default handling.
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                LogUtils.debugInfo("homePage","url = " + url);
                boolean isProtocol = false;
                // contains() matches the scheme text anywhere in the URL, not just at its start.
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
            }
        });
        mWebviewArticle.setWebChromeClient(new WebChromeClient() {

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

            // Overridden with an empty body, so the base implementation is not called when a
            // custom view is hidden.
            @Override
            public void onHideCustomView() {
            }
        });
        mWebviewArticle.loadUrl(mHomeUrl);
    }

}
