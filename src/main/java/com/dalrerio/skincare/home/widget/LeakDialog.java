/*
 * Shows a comment input as a plain Dialog pinned to the bottom of the screen, full width, dimming
 * what lies behind it. onCreate sets the layout, applies the window attributes and binds the input
 * and send views, then wires the listeners, which need those views bound. Send passes non-empty
 * text to SendBackListener without closing the dialog. On dismissal a WeakHandler waits 200 ms
 * before hiding the soft keyboard through the owner activity.
 */
package com.dalrerio.skincare.home.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dalrerio.skincare.home.R;

import java.lang.ref.WeakReference;

public class LeakDialog extends Dialog {

    //输入DlgView
    private EditText inputDlg;
    //发送
    private TextView tvSend;
    public SendBackListener sendBackListener;

    public LeakDialog(@NonNull Context context) {
        // A theme id of 0 makes Dialog use the default dialog theme of the context.
        this(context, 0);
    }

    public LeakDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The dialog's own context is a theme wrapper, so the activity is kept as its owner.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    public void setSendBackListener(SendBackListener sendBackListener) {
        this.sendBackListener = sendBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.home_comment_dialog_layout);
        initDialogStatus();
        initView();
        setListener();
    }

    private void initDialogStatus() {
        Window window = getWindow();
        // getWindow() can be null, and then the dialog keeps its theme's window layout.
        if (window == null) {
            return;
        }
        //获得window窗口的属性
        WindowManager.LayoutParams params = window.getAttributes();
        //设置窗口在底部
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1f;
        //设置窗口宽度为充满全屏
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口背后变暗的程度
        params.dimAmount = 0.5f;
        //将属性设置给窗体
        window.setAttributes(params);
        //使窗口背后变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void initView() {
        //输入DlgView
        inputDlg = findViewById(R.id.dialog_comment_content);
        //发送
        tvSend = findViewById(R.id.dialog_comment_send);
    }

    private void setListener() {
        tvSend.setOnClickListener(v -> {
            // Only empty text is rejected; whitespace such as "  " passes this check and is sent
            // as is.
            if (TextUtils.isEmpty(inputDlg.getText().toString())) {
                Toast.makeText(getContext().getApplicationContext(), "输入内容为空", Toast.LENGTH_LONG).show();
            } else {
                if (null != sendBackListener) {
                    sendBackListener.sendBack(inputDlg.getText().toString());
                }
            }
        });
        inputDlg.setFocusable(true);
        inputDlg.setFocusableInTouchMode(true);
        // Focus is requested while the views are wired, so the cursor starts in the input field.
        inputDlg.requestFocus();

        //弹窗关闭后延迟隐藏软键盘
        setOnDismissListener(dialog -> new WeakHandler(LeakDialog.this).postDelayed());
    }

    /**
     * Holding the dialog weakly lets the pending 200 ms callback run without keeping the dialog
     * reachable.
     */
    public static class WeakHandler extends Handler {
        private WeakReference<LeakDialog> mDialog;

        public WeakHandler(LeakDialog dialog) {
            mDialog = new WeakReference<LeakDialog>(dialog);
        }

        public void postDelayed() {
            postDelayed(() -> {
                if (null != mDialog && null != mDialog.get()) {
                    mDialog.get().hideSoftkeyboard();
                }
            }, 200);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    public void hideSoftkeyboard() {
        try {
            // The owner activity is set only when the dialog was built from an Activity; otherwise
            // nothing is hidden. A null current focus throws inside the try, and the catch only
            // logs it.
            if (getOwnerActivity() != null) {
                Activity activity = getOwnerActivity();
                InputMethodManager inputManager;
                inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.
                        hideSoftInputFromWindow(activity.
                                        getCurrentFocus().
                                        getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the raw input text each time send is tapped with non-empty content.
     */
    public interface SendBackListener {
        void sendBack(String inputText);
    }
}
