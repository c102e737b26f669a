package com.dalrerio.skincare.home.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dalrerio.skincare.home.R;

/**
 * Cancelable single-action dialog. Tapping the row closes it and then notifies OnBtnClickListener.
 */
public class KeFuDialog extends Dialog {
    private LinearLayout mLlyGotoWeixin;

    public KeFuDialog(@NonNull Context context) {
        this(context, R.style.home_CustomDialog);
    }

    public KeFuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The dialog's own context is a theme wrapper, so the activity is kept as its owner.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.home_dialog_kefu);
        initView();
        setListener();
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    private void initView() {
        mLlyGotoWeixin = findViewById(R.id.lly_goto_weixin);
    }

    private void setListener() {
        mLlyGotoWeixin.setOnClickListener(v -> {
            // Dismiss needs the owner activity to be set and not finishing, and the dialog to be
            // showing. The listener below is called whether or not dismiss ran.
            if (getOwnerActivity() != null
                    && !getOwnerActivity().isFinishing()
                    && isShowing()) {
                dismiss();
            }
            if (onBtnClickListener != null) {
                onBtnClickListener.onClick();
            }
        });
    }

    public interface OnBtnClickListener {
        void onClick();
    }

    private OnBtnClickListener onBtnClickListener;
}
