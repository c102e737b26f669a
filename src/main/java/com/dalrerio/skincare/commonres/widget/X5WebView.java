/*
 * WebView subclass that applies the H5 settings in both constructors. It works when created in
 * code and when inflated from XML.
 */
package com.dalrerio.skincare.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 加载 H5 页面的 WebView, 页面使用者自己设置 WebViewClient / WebChromeClient
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        initWebViewSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    /**
     * H5 页面需要的基本设置: 支持 JS 和 DOM 存储, 页面缩放到屏幕宽度
     */
    private void initWebViewSettings() {
        WebSettings webSetting = getSettings();
        // JavaScript and DOM storage are turned on together. Pages that keep state in localStorage
        // need the second.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // The wide viewport honors the page's viewport width, and overview mode zooms the page out
        // until it fits the screen width.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
    }
}
