/*
 * Wires the view to its presenter and does nothing else. setupActivityComponent builds the Dagger
 * component from the app-wide component and this view, then injects this instance, which fills the
 * presenter the base class is typed on. initView and initData add no behaviour of their own.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.dalrerio.skincare.commonsdk.base.BaseActivity;
import com.dalrerio.skincare.home.di.component.DaggerOneAuthLoginComponent;
import com.dalrerio.skincare.home.mvp.contract.OneAuthLoginContract;
import com.dalrerio.skincare.home.mvp.presenter.OneAuthLoginPresenter;

/**
 * 一键登录页. Nothing in the program gives this screen content: it only gets its presenter, as
 * OneAuthLoginActivity_MembersInjector expects, and has no layout.
 */
public class OneAuthLoginActivity extends BaseActivity<OneAuthLoginPresenter> implements OneAuthLoginContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passing this to view(...) lets the component supply it as OneAuthLoginContract.View to
        // the presenter. inject must come after build, because it sets the injected fields on this
        // very instance.
        DaggerOneAuthLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
