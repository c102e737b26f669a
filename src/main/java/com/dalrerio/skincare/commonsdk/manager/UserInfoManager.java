/*
 * Persists the logged-in user as raw JSON in its own SharedPreferences file. saveUserInfo stores
 * the string as given. getUserInfo parses it into a UserInfoBean. isLogin is true exactly when
 * that parse produces an object, and clearUserInfo logs out.
 */
package com.dalrerio.skincare.commonsdk.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.google.gson.Gson;

/**
 * 用户信息管理: 登录用户的信息以 JSON 保存在 SharedPreferences 中
 */
public class UserInfoManager {
    private static final String SP_NAME = "skincare_user_info";
    private static final String KEY_USER_INFO = "user_info";

    private static volatile UserInfoManager sInstance;

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance() {
        if (sInstance == null) {
            synchronized (UserInfoManager.class) {
                if (sInstance == null) {
                    sInstance = new UserInfoManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 保存用户信息
     *
     * @param userJson UserInfoBean 的 JSON
     */
    public void saveUserInfo(Context context, String userJson) {
        // The string is not checked. Malformed JSON shows up only later, when getUserInfo returns
        // null and isLogin returns false.
        getSp(context).edit().putString(KEY_USER_INFO, userJson).apply();
    }

    /**
     * 读取用户信息, 未登录或数据无法解析时返回 null
     */
    public UserInfoBean getUserInfo(Context context) {
        if (context == null) {
            return null;
        }
        String userJson = getSp(context).getString(KEY_USER_INFO, null);
        // A missing or empty value both mean "not logged in".
        if (TextUtils.isEmpty(userJson)) {
            return null;
        }
        try {
            // Gson can also return null for JSON that is the literal null, which isLogin likewise
            // treats as logged out.
            return new Gson().fromJson(userJson, UserInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 是否已登录 (保存了用户信息)
     */
    public boolean isLogin(Context context) {
        // The stored JSON is read and parsed again on every call.
        return getUserInfo(context) != null;
    }

    /**
     * 清除用户信息 (退出登录)
     */
    public void clearUserInfo(Context context) {
        getSp(context).edit().remove(KEY_USER_INFO).apply();
    }

    private SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
