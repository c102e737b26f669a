/*
 * Presenter for the one-click login screen: it holds the injected model, view and helpers, sends
 * no requests itself, and releases the helpers in onDestroy.
 */
package com.dalrerio.skincare.home.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dalrerio.skincare.home.mvp.contract.OneAuthLoginContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Description: OneAuthLoginPresenter 一键登录 (its contract declares no requests)
 * ================================================
 */
@ActivityScope
public class OneAuthLoginPresenter extends BasePresenter<OneAuthLoginContract.Model, OneAuthLoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public OneAuthLoginPresenter(OneAuthLoginContract.Model model, OneAuthLoginContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are dropped so the presenter
        // keeps nothing after the screen closes.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
