/*
 * Message tab that only inflates its layout: initData, setData and the loading callbacks do
 * nothing, and killMyself is empty. showMessage and launchActivity check their argument for null,
 * then hand it to ArmsUtils to show a snackbar or start an activity.
 */
package com.dalrerio.skincare.home.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.di.component.DaggerMessagePageComponent;
import com.dalrerio.skincare.home.mvp.contract.MessagePageContract;
import com.dalrerio.skincare.home.mvp.presenter.MessagePagePresenter;

/**
 * 消息界面
 */
public class MessagePageFragment extends BaseFragment<MessagePagePresenter> implements MessagePageContract.View {

    public static MessagePageFragment newInstance() {
        MessagePageFragment fragment = new MessagePageFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects the presenter
        // field; no presenter method is called in this class.
        DaggerMessagePageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container supplies only layout params, and the fragment
        // system attaches the returned view.
        return inflater.inflate(R.layout.home_fragment_message_page, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
