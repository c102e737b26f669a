/*
 * Copies text to the system clipboard as a plain-text clip labelled "text", replacing the current
 * clip. If the clipboard service comes back null, the copy is skipped with no error.
 */
package com.dalrerio.skincare.home.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板工具
 */
public class MyClipboardUtil {

    /**
     * 复制文本到系统剪贴板
     */
    public static void clipboardCopyText(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
