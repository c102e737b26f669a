/*
 * Shared, process-wide click throttle. Any two buttons share the same last-click time.
 */
package com.dalrerio.skincare.commonsdk.utils;

/**
 * 防止按钮快速重复点击
 */
public class ButtonClickUtils {
    /**
     * 两次点击的最小间隔 (毫秒)
     */
    private static final long MIN_CLICK_DELAY_TIME = 500;

    private static long lastClickTime;

    private ButtonClickUtils() {
    }

    /**
     * 距上次有效点击不足 500 毫秒时返回 true, 这次点击应被忽略
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // lastClickTime starts at 0, so the first click passes. Example: clicks at 1000 and 1300
        // ms: the second is ignored and lastClickTime stays 1000. A click at 1500 ms passes. A
        // negative gap after the clock moves back also passes.
        if (0 <= timeD && timeD < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
