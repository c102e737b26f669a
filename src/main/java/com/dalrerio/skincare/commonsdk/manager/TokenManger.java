/*
 * Keeps the login token in its own SharedPreferences file behind a lazily created singleton.
 * SkinCareApplication's TokenInterceptor reads it for every request.
 */
package com.dalrerio.skincare.commonsdk.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录 token 管理: 保存在 SharedPreferences 中, 请求时放在 token 请求头里
 */
public class TokenManger {
    private static final String SP_NAME = "skincare_token";
    private static final String KEY_TOKEN = "app_token";

    private static volatile TokenManger sInstance;

    private TokenManger() {
    }

    public static TokenManger getInstance() {
        if (sInstance == null) {
            synchronized (TokenManger.class) {
                if (sInstance == null) {
                    sInstance = new TokenManger();
                }
            }
        }
        return sInstance;
    }

    public void saveToken(Context context, String token) {
        // apply writes to memory at once and to disk in the background. The next getToken already
        // sees the new value.
        getSp(context).edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * 未登录时返回 null
     */
    public String getToken(Context context) {
        // Returns null when no token was ever saved or after clearToken.
        return getSp(context).getString(KEY_TOKEN, null);
    }

    public void clearToken(Context context) {
        getSp(context).edit().remove(KEY_TOKEN).apply();
    }

    private SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
