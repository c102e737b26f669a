/*
 * Presenter for the find page container that only holds its four injected helpers and releases
 * them when destroyed.
 */
package com.dalrerio.skincare.home.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dalrerio.skincare.home.mvp.contract.FindPageContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Description: FindPagePresenter 发现 (its contract declares no requests)
 * ================================================
 */
@FragmentScope
public class FindPagePresenter extends BasePresenter<FindPageContract.Model, FindPageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public FindPagePresenter(FindPageContract.Model model, FindPageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The fields are set to null only after the base cleanup, the same order as the other
        // presenters in this package.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
