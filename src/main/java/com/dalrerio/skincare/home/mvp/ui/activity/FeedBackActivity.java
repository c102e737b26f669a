/*
 * Feedback screen with a text box and a title bar whose commit action sends the text. On commit, a
 * fast repeated tap is dropped and empty or whitespace-only text is refused with a toast.
 * Otherwise the text goes to the injected FeedBackPresenter. The presenter drives the progress
 * dialog through showLoading and hideLoading, and can close the screen through killMyself.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalrerio.skincare.commonres.dialog.ProgresDialog;
import com.dalrerio.skincare.commonres.utils.DialogUtils;
import com.dalrerio.skincare.commonres.widget.CommonTitleView;
import com.dalrerio.skincare.commonsdk.base.BaseActivity;
import com.dalrerio.skincare.commonsdk.utils.ButtonClickUtils;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.di.component.DaggerFeedBackComponent;
import com.dalrerio.skincare.home.mvp.contract.FeedBackContract;
import com.dalrerio.skincare.home.mvp.presenter.FeedBackPresenter;

/**
 * 意见反馈: 输入内容 -> 提交 (postFeedback) -> 提示并关闭; 空内容不提交
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.View {

    private CommonTitleView mTvFeedbackTitle;
    private EditText mEditFeedback;
    /**
     * Progress dialog created in initData and shown or hidden by the presenter.
     */
    private Dialog mDialog;

    /**
     * Builds the Dagger component with this activity as the view, which injects mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFeedBackComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Content layout whose views initView looks up.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.home_activity_feed_back;
    }

    /**
     * initView must run before setListener, which uses mTvFeedbackTitle. The dialog is created
     * first so that showLoading always has one.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mDialog = new ProgresDialog(this);
        initView();
        setListener();
    }

    @Override
    public void showLoading() {
        // DialogUtils.safeShow is given the activity together with the dialog.
        DialogUtils.safeShow(this, mDialog);
    }

    @Override
    public void hideLoading() {
        DialogUtils.safeDismiss(this, mDialog);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing the toast.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(getApplicationContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before starting it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Used both by the title bar's back action and by the presenter.
        finish();
    }

    private void initView() {
        mTvFeedbackTitle = findViewById(R.id.tv_feedback_title);
        mEditFeedback = findViewById(R.id.edit_feedback);
    }

    /**
     * Sets the title texts and routes back to killMyself and commit to commitFeedBack.
     */
    private void setListener() {
        mTvFeedbackTitle.setTitleName("意见反馈");
        mTvFeedbackTitle.setCommit("提交");
        mTvFeedbackTitle.setOnTitleClick(new CommonTitleView.OnTitleClick() {
            @Override
            public void onBackClick() {
                killMyself();
            }

            @Override
            public void onCommitClick() {
                commitFeedBack();
            }
        });
    }

    private void commitFeedBack() {
        // Drops a tap that comes too soon after the previous one, so one feedback is not sent
        // twice.
        if (ButtonClickUtils.isFastDoubleClick()) return;
        String content = mEditFeedback.getText().toString();
        // Empty or whitespace-only text is refused; accepted text is sent as typed.
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.makeText(getApplicationContext(), getString(R.string.home_feedback_empty));
            return;
        }
        // Without an injected presenter the accepted text is silently not sent.
        if (mPresenter != null) {
            mPresenter.commitFeedBack(content);
        }
    }
}
