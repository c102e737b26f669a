/*
 * Stores the latest home data as JSON in its own SharedPreferences file. The single instance is
 * created lazily with double-checked locking. setHomeBean writes the data, and passing null clears
 * it. getHomeBean reads and parses it, returning null when it is missing or cannot be parsed.
 */
package com.dalrerio.skincare.commonsdk.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalrerio.skincare.commonsdk.bean.HomeIndexBean;
import com.google.gson.Gson;

/**
 * 首页数据管理: 最近一次的首页数据 (客服信息等) 以 JSON 保存在 SharedPreferences 中
 */
public class HomeBeanManager {
    private static final String SP_NAME = "skincare_home";
    private static final String KEY_HOME_BEAN = "home_bean";

    /**
     * volatile makes sure a thread that sees a non-null sInstance also sees it fully constructed.
     */
    private static volatile HomeBeanManager sInstance;

    private HomeBeanManager() {
    }

    public static HomeBeanManager getInstance() {
        if (sInstance == null) {
            synchronized (HomeBeanManager.class) {
                if (sInstance == null) {
                    sInstance = new HomeBeanManager();
                }
            }
        }
        return sInstance;
    }

    public void setHomeBean(Context context, HomeIndexBean homeBean) {
        // Passing null means "no data", so the stored entry is removed instead of writing "null".
        if (homeBean == null) {
            clearHomeBean(context);
            return;
        }
        getSp(context).edit().putString(KEY_HOME_BEAN, new Gson().toJson(homeBean)).apply();
    }

    /**
     * 没有首页数据时返回 null
     */
    public HomeIndexBean getHomeBean(Context context) {
        if (context == null) {
            return null;
        }
        String json = getSp(context).getString(KEY_HOME_BEAN, null);
        // The value is missing on first use or after clearHomeBean.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, HomeIndexBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void clearHomeBean(Context context) {
        getSp(context).edit().remove(KEY_HOME_BEAN).apply();
    }

    private SharedPreferences getSp(Context context) {
        // The application context is used so the preferences never keep an Activity alive.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
