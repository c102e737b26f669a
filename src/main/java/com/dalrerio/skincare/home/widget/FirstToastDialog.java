/*
 * Shows a dialog that can't be cancelled, with two tappable ranges in its tip text and agree and
 * refuse buttons, and reports each tap to onDialogClickListener. onCreate inflates the layout,
 * then initView binds the views before setListener builds the styled tip text and wires the
 * buttons, so that order must hold. The agree and refuse handlers call the listener first and then
 * close the dialog through dismissDialog. The two text ranges only call the listener and leave the
 * dialog open.
 */
package com.dalrerio.skincare.home.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;
import com.dalrerio.skincare.home.R;

import org.jetbrains.annotations.NotNull;

public class FirstToastDialog extends Dialog {
    private TextView mTvAgree;
    private TextView mTvRefuse;
    private TextView mTvTipStr;

    public FirstToastDialog(@NonNull Context context) {
        this(context, R.style.home_CustomDialog);
    }

    public FirstToastDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The dialog's own context is a theme wrapper, so the activity is kept as its owner.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside and pressing back are both disabled, so the dialog closes only through
        // the agree or refuse buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.home_dialog_first);
        initView();
        setListener();
    }

    private void initView() {
        mTvAgree = findViewById(R.id.tv_agree);
        mTvRefuse = findViewById(R.id.tv_refuse);
        mTvTipStr = findViewById(R.id.tv_tip_str);
    }

    private void setListener() {
        setOnclick();
        mTvAgree.setOnClickListener(view -> {
            if (onDialogClickListener != null) {
                onDialogClickListener.onAgreeClick();
            }
            dismissDialog();
        });
        mTvRefuse.setOnClickListener(view -> {
            if (onDialogClickListener != null) {
                onDialogClickListener.onRefuseClick();
            }
            dismissDialog();
        });
    }

    /**
     * 关闭弹窗
     */
    private void dismissDialog() {
        // Dismiss runs only when an owner activity was set in the constructor, that activity is
        // not finishing and the dialog is showing. A dialog built from a non-Activity context
        // stays open after a button tap.
        if (getOwnerActivity() != null
                && !getOwnerActivity().isFinishing()
                && isShowing()) {
            dismiss();
        }
    }

    private void setOnclick() {
        String string = ArmsUtils.getString(getContext(), R.string.home_first);
        SpannableString spanString = new SpannableString(string);
        // Two color span objects are needed because one span instance can sit on only one range.
        // Setting the same object again would move it off the first range.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF43C390"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#FF43C390"));

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                avoidHintColor(widget);
                if (onDialogClickListener != null) {
                    onDialogClickListener.onXYClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                avoidHintColor(widget);
                if (onDialogClickListener != null) {
                    onDialogClickListener.onYSClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Span ends are exclusive, so 35..41 colors the six characters at indexes 35 to 40 and
        // 42..48 those at 42 to 47, leaving index 41 plain. The string resource must be at least
        // 48 characters long or setSpan throws.
        spanString.setSpan(span, 35, 41, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(span2, 42, 48, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(clickableSpan, 35, 41, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(clickableSpan2, 42, 48, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // A ClickableSpan receives taps only when its TextView uses LinkMovementMethod.
        mTvTipStr.setMovementMethod(LinkMovementMethod.getInstance());
        mTvTipStr.setText(spanString);
    }

    /**
     * onXYClick and onYSClick come from the two ranges of the tip text, and the other two methods
     * come from the buttons.
     */
    public interface onDialogClickListener {
        void onAgreeClick();

        void onRefuseClick();

        void onXYClick();

        void onYSClick();
    }

    private onDialogClickListener onDialogClickListener;

    public void setOnDialogClickListener(FirstToastDialog.onDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    /**
     * Clearing the highlight color hides the background that LinkMovementMethod paints over a
     * pressed span.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
        }
    }
}
