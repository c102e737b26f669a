// Stand-in for Umeng share/auth UMShareAPI: signs in with a platform and hands back the user's
// profile. No platform app is opened: the WeChat profile comes from the system property
// "skincare.wechat.profile" as "openid,unionid,nickname,sex,headimgurl" (sex as WeChat counts
// it: 1 male, 2 female). Unset, or no openid -> onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final String PROP_WECHAT_PROFILE = "skincare.wechat.profile";

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Answers through the listener before this returns: onStart, then onComplete or onError. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        String profile = System.getProperty(PROP_WECHAT_PROFILE);
        String[] fields = TextUtils.isEmpty(profile) ? new String[0] : profile.split(",", 5);
        if (platform != SHARE_MEDIA.WEIXIN || fields.length < 5 || TextUtils.isEmpty(fields[0].trim())) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                    new Throwable("授权失败: no " + platform + " profile set (" + PROP_WECHAT_PROFILE + ")"));
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", fields[0].trim());
        data.put("unionid", fields[1].trim());
        data.put("name", fields[2].trim());
        data.put("gender", gender(fields[3].trim()));
        data.put("profile_image_url", fields[4].trim());
        listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
    }

    /** WeChat's sex number as the text Umeng reports ("1" -> "男", "2" -> "女"); other text stays. */
    private static String gender(String sex) {
        if ("1".equals(sex)) {
            return "男";
        }
        if ("2".equals(sex)) {
            return "女";
        }
        return sex;
    }
}
