// Stand-in for Umeng share ShareAction: builds a share and "sends" it. Nothing leaves the
// machine: the share is written to the log (tag "ShareAction") and the listener gets onStart
// then onResult, or onError when there is no platform or no page url.
package com.umeng.socialize;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static final String TAG = "ShareAction";

    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    /** The activity a real share would return to; the stand-in opens nothing. */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Answers through the listener before this returns. */
    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        if (platform == null || web == null || TextUtils.isEmpty(web.toUrl())) {
            Log.w(TAG, "share refused: no platform or no url");
            if (listener != null) {
                listener.onError(platform, new Throwable("分享失败: no platform or no url"));
            }
            return;
        }
        Log.i(TAG, "share to " + platform.getName() + ": " + web.getTitle() + " " + web.toUrl()
                + (web.getThumbImage() != null ? " thumb " + web.getThumbImage().toUrl() : ""));
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
