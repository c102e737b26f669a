/*
 * Stores the search history as one string under a fixed key in a private preferences file, and
 * looks the file up by name on each call.
 */
package com.dalrerio.skincare.home.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 搜索历史：以逗号连接的一个字符串保存在 SharedPreferences 中，顺序和去重由调用方决定。
 */
public class SearchHistoryUtils {

    private static final String SP_NAME = "home_search_history";
    private static final String KEY_HISTORY = "history";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取保存的历史，没有时返回空字符串
     */
    public static String getHistoryStr(Context context) {
        return getSp(context).getString(KEY_HISTORY, "");
    }

    public static void saveHistoryStr(Context context, String historyStr) {
        // apply() updates the stored value in memory at once and writes it to disk in the
        // background.
        getSp(context).edit().putString(KEY_HISTORY, historyStr).apply();
    }

    public static void clearHistory(Context context) {
        // Removing the key makes later reads fall back to the empty default.
        getSp(context).edit().remove(KEY_HISTORY).apply();
    }
}
