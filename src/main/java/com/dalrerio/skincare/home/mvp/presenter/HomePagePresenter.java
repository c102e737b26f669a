/*
 * Loads the home page data in one request and hands the result to the view. The loading state is
 * shown when the request is subscribed and hidden in doFinally, so it ends after success, a server
 * failure or an error alike. A status or code of 1 counts as success; otherwise the server's
 * message is shown as a toast.
 */
package com.dalrerio.skincare.home.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalrerio.skincare.commonsdk.bean.HomeIndexBean;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.home.mvp.contract.HomePageContract;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Description: HomePagePresenter 首页
 * ================================================
 */
@FragmentScope
public class HomePagePresenter extends BasePresenter<HomePageContract.Model, HomePageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HomePagePresenter(HomePageContract.Model model, HomePageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取首页数据; the view shows its appH5 page and keeps the bean in HomeBeanManager.
     */
    public void loadHomeIndex() {
        // Each call starts a new request and is sent at most four times before the error reaches
        // mErrorHandler; nothing here keeps the previous result.
        mModel.getHomeIndex().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<HomeIndexBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<HomeIndexBean> data) {
                        // Only the response is null-checked, so on success showHomeIndex receives
                        // data.getData() as it is, null included.
                        if (data != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                mRootView.showHomeIndex(data.getData());
                            } else {
                                // The view receives nothing on failure, so it keeps whatever it
                                // showed before.
                                ToastUtils.makeText(mApplication.getApplicationContext(), data.getMessage());
                            }
                        } else {
                            LogUtils.debugInfo("data == null");
                        }
                    }

                    // Only delegates to mErrorHandler; doFinally still hides the loading state.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected references after the base cleanup.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
