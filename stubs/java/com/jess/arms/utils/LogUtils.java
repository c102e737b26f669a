/*
 * Stand-in for MVPArms (com.jess.arms) LogUtils: debug logging through android.util.Log.
 */
package com.jess.arms.utils;

import android.text.TextUtils;
import android.util.Log;

public final class LogUtils {
    private static final String DEFAULT_TAG = "MVPArms";

    private LogUtils() {
    }

    public static void debugInfo(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // MVPArms skips this too when logging is off.
        Log.d(tag, msg);
    }

    public static void debugInfo(String msg) {
        debugInfo(DEFAULT_TAG, msg);
    }
}
