/*
 * Base activity that fixes the order of onCreate. First setupActivityComponent receives the
 * AppComponent and injects mPresenter, then initView returns the layout, then initData runs.
 * Because injection comes first, both initView and initData can already use the presenter.
 * onDestroy tells the presenter to clean up and releases it.
 */
package com.dalrerio.skincare.commonsdk.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

/**
 * 所有 Activity 的基类: 建立 Dagger 组件, 设置布局, 初始化数据, 销毁时释放 Presenter
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {

    @Inject
    @Nullable
    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is looked up through the application context. This happens before any
        // layout is set.
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(getApplicationContext()));
        int layoutResID = initView(savedInstanceState);
        //返回 0 时不设置布局
        if (layoutResID != 0) {
            setContentView(layoutResID);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter stays null when a subclass injects nothing. The check covers that case.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // The field is cleared so the destroyed activity no longer holds the presenter.
        this.mPresenter = null;
    }

    /**
     * 提供 AppComponent, 在这里建立本页面的 Dagger 组件并注入
     */
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * 返回布局 id, 0 表示不设置布局
     */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);
}
