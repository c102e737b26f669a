/*
 * Shows a cancelable dialog for editing a name, with a text field, a clear icon, a close icon and
 * a commit button, and reports commits to OnClickBottomListener. The clear icon follows the field:
 * a text watcher shows it while the field has text and hides it when the field is empty.
 * Committing does not close the dialog; only the close icon, the back key or an outside touch
 * closes it.
 */
package com.dalrerio.skincare.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dalrerio.skincare.commonres.widget.AnimTextView;
import com.dalrerio.skincare.home.R;

public class ModifyUserDialog extends Dialog {
    private ImageView mIvDissmiss;
    private EditText mEdtInputSearch;
    private ImageView mIvIconClose;
    private AnimTextView mTvCommitBtn;

    public ModifyUserDialog(@NonNull Context context) {
        this(context, R.style.home_CustomDialog);
    }

    public ModifyUserDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.home_dialog_modify_name);
        initView();
        setListener();
    }

    private void initView() {
        mIvDissmiss = findViewById(R.id.iv_dissmiss);
        mEdtInputSearch = findViewById(R.id.edt_input_search);
        mIvIconClose = findViewById(R.id.iv_icon_close_input);
        mTvCommitBtn = findViewById(R.id.tv_commit_btn);
    }

    private void setListener() {
        mTvCommitBtn.setOnClickListener(v -> {

            // onCommitClick fires before onModifyName, and the name is passed untrimmed and may be
            // empty.
            if (null != onClickBottomListener) {
                onClickBottomListener.onCommitClick();
                onClickBottomListener.onModifyName(mEdtInputSearch.getText().toString());
            }
        });
        mIvDissmiss.setOnClickListener(v -> {
            // The showing check skips a dialog that is already gone, and any exception from
            // dismiss is only logged.
            try {
                if (isShowing()) {
                    dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mIvIconClose.setOnClickListener(v -> {
            // Setting empty text fires onTextChanged with length 0, which hides this clear icon
            // again.
            mEdtInputSearch.setText("");
        });

        mEdtInputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Until the first text change, the clear icon keeps whatever visibility the layout
                // gives it.
                if (s.length() > 0) {
                    mIvIconClose.setVisibility(View.VISIBLE);
                } else {
                    mIvIconClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public interface OnClickBottomListener {
        void onCommitClick();

        void onModifyName(String newName);
    }

    private OnClickBottomListener onClickBottomListener;

    public void setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
    }
}
