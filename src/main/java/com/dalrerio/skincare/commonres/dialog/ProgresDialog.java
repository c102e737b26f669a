/*
 * Modal loading indicator built from a style and a layout. Touches outside it do not dismiss it.
 */
package com.dalrerio.skincare.commonres.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dalrerio.skincare.commonres.R;

/**
 * 加载中对话框: 一个转圈的进度条, 点外面不关闭, 返回键可取消
 */
public class ProgresDialog extends Dialog {

    public ProgresDialog(@NonNull Context context) {
        super(context, R.style.public_ProgressDialog);
        setContentView(R.layout.public_dialog_progress);
        // Only outside touches are disabled. Cancelability is left at the Dialog default.
        setCanceledOnTouchOutside(false);
    }
}
