/*
 * Loads the system message list page by page for the view, keeping the next page number between
 * calls. Each call asks the view whether it is refreshing; a refresh restarts at page 1, otherwise
 * the stored page is requested with ten items per page. A response with data hands the items to
 * the view, reports an empty page through setNoMoreData and advances the page for the next call.
 */
package com.dalrerio.skincare.home.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.home.mvp.contract.SystemMessageContract;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.SystemMsgBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Description: SystemMessagePresenter
 * ================================================
 */
@ActivityScope
public class SystemMessagePresenter extends BasePresenter<SystemMessageContract.Model, SystemMessageContract.View> {

    /**
     * Sent as limit with every page request.
     */
    private static final int LIMIT_SIZE = 10;
    /**
     * 1-based page for the next request. Reset to 1 on refresh, advanced after each response
     * that carries data.
     */
    private int mPage = 1;
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SystemMessagePresenter(SystemMessageContract.Model model, SystemMessageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取系统消息列表 (下一页; 刷新时从第一页开始)
     */
    public void getSystemMsgList() {
        // The view must be attached here; the reset comes before the request, so doOnSubscribe
        // below sees page 1 and shows the dialog.
        if (mRootView.isRefreshView()) {
            mPage = 1;
        }
        // HomeService order: page, limit.
        mModel.getSystemMsg(mPage, LIMIT_SIZE).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Only a first-page request (first load or refresh) shows the loading
                    // dialog; further pages append quietly.
                    if (mPage == 1) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<List<SystemMsgBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<List<SystemMsgBean>> data) {
                        // Example: a first load gets 10 items, shows them and moves mPage to 2;
                        // the next call asks for page 2 and, if it comes back empty, calls
                        // setNoMoreData(2), shows the empty list and moves mPage to 3.
                        if (data != null && data.getData() != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                LogUtils.debugInfo("http : 获取成功");
                                //如果等于0说明没有更多的消息了
                                if (data.getData().size() == 0) {
                                    // Gets the page number that came back empty, so 1 means there
                                    // are no messages at all.
                                    mRootView.setNoMoreData(mPage);
                                }
                                mRootView.showSystemList(data.getData());
                            } else {
                                ToastUtils.makeText(mApplication.getApplicationContext(), data.getMessage());
                            }
                            // Advanced on any response whose data is not null, also when the
                            // status marks failure; a null-data response or an error leaves the
                            // page as it was, so the next call asks for it again.
                            mPage++;
                        } else {
                            LogUtils.debugInfo("data == null");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are dropped; mPage is kept.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
