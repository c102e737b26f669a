/*
 * Provides a comment input anchored to the bottom of the screen as a DialogFragment:
 * onCreateDialog builds a full-width dimmed dialog, wires the send button and focuses the text
 * field. Non-blank text goes to SendBackListener, and a toast reports either success or empty
 * input; the dialog stays open after sending. When the dialog is dismissed, a WeakHandler waits
 * 200 ms and then calls hideSoftkeyboard.
 */
package com.dalrerio.skincare.home.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.ui.fragment.LeakDialogFragment;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public class KeyMapDialog extends LeakDialogFragment {
    private EditText inputDlg;
    public KeyMapDialog.SendBackListener sendBackListener;


    private int numconut = 300;

    public KeyMapDialog() {
    }

    private Dialog dialog;
    private String tag = null;

    /**
     * The system recreates fragments through the no-arg constructor, so a listener passed here is
     * not restored after recreation, and sendBackListener stays null until it is set again.
     */
    @SuppressLint("ValidFragment")
    public KeyMapDialog(KeyMapDialog.SendBackListener sendBackListener) {
        this.sendBackListener = sendBackListener;
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // getActivity() must be non-null here, so the dialog can only be built while the fragment
        // is attached.
        dialog = new Dialog(getActivity(), R.style.BottomDialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View contentView = View.inflate(getActivity(), R.layout.home_comment_dialog_layout, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();

        params.gravity = Gravity.BOTTOM;

        params.alpha = 1f;

        params.dimAmount = 0.5f;

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        inputDlg = contentView.findViewById(R.id.dialog_comment_content);

        TextView sendText = contentView.findViewById(R.id.dialog_comment_send);
        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed check rejects whitespace-only input such as "   ", but sendBack
                // still receives the untrimmed text.
                if (!TextUtils.isEmpty(inputDlg.getText().toString()) &&
                        !TextUtils.isEmpty(inputDlg.getText().toString().trim())) {
                    if (null != sendBackListener) {
                        sendBackListener.sendBack(inputDlg.getText().toString());
                    }
                    // The success toast is shown even when no listener is set.
                    if (getActivity() != null) {
                        ToastUtils.makeText(getActivity().getApplicationContext(), "评论成功,审核后可查看");
                    }
                } else {
                    if (getActivity() != null) {
                        ToastUtils.makeText(getActivity().getApplicationContext(), "输入的内容为空");
                    }
                }


            }
        });
        inputDlg.setFocusable(true);
        inputDlg.setFocusableInTouchMode(true);
        inputDlg.requestFocus();

        //弹窗关闭后延迟隐藏软键盘
        dialog.setOnDismissListener(dialog -> {

            // A new handler is created for each dismissal on the thread running the dismiss
            // listener. It holds the fragment only weakly, so the 200 ms delay does not keep the
            // fragment alive.
            new WeakHandler(KeyMapDialog.this).postDelayed();
        });

        return dialog;
    }

    public static class WeakHandler extends Handler {
        private WeakReference<KeyMapDialog> mDialog;

        public WeakHandler(KeyMapDialog dialog) {
            mDialog = new WeakReference<KeyMapDialog>(dialog);
        }

        public void postDelayed() {
            postDelayed(() -> {
                // If the fragment has already been collected, the delayed call does nothing.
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
            // getActivity() is null once the fragment is detached, and getCurrentFocus() is null
            // when no view has focus. Either case throws, and the catch only logs it.
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface SendBackListener {
        void sendBack(String inputText);
    }
}
