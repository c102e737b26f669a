/*
 * Starts Umeng web shares to WeChat. Each method wraps a URL in a UMWeb with a title and starts a
 * ShareAction on the given activity. shareArticle adds a thumbnail only when an image URL is
 * given. shareApp builds its link from the skincare.api.url system property and reports the
 * outcome to the caller's listener.
 */
package com.dalrerio.skincare.home.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享 (Umeng)
 */
public class ShareUtils {

    /**
     * 分享文章到微信
     *
     * @param articleUrl      文章h5链接
     * @param articleTitle    文章标题
     * @param articleImageUrl 文章图片, "" 时不带缩略图
     */
    public static void shareArticle(Activity activity, String articleUrl, String articleTitle, String articleImageUrl) {
        if (activity == null) {
            return;
        }
        UMWeb web = new UMWeb(articleUrl);
        web.setTitle(articleTitle);
        // TextUtils.isEmpty treats null like "", so a null image URL also shares with no
        // thumbnail.
        if (!TextUtils.isEmpty(articleImageUrl)) {
            web.setThumb(new UMImage(activity, articleImageUrl));
        }
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .share();
    }

    /**
     * 分享app到微信: the app's page on the backend ({skincare.api.url}h5/download), titled with the app name
     */
    public static void shareApp(Activity activity, UMShareListener listener) {
        // A null activity returns before anything is built, so the listener is never called in
        // that case.
        if (activity == null) {
            return;
        }
        // When the property is unset, the default base is used. A value with no trailing slash,
        // such as one ending in :9000, becomes :9000/, so the link ends in :9000/h5/download.
        String baseUrl = System.getProperty("skincare.api.url", "http://localhost:8089/");
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        UMWeb web = new UMWeb(baseUrl + "h5/download");
        // The title is the app's label as resolved by the package manager, not a fixed string.
        web.setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }
}
