/*
 * Shows short Toasts. Null context or empty text is silently skipped.
 */
package com.dalrerio.skincare.commonsdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短时 Toast
 */
public class ToastUtils {

    private ToastUtils() {
    }

    /**
     * 空文本或 context 为 null 时不显示
     */
    public static void makeText(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
