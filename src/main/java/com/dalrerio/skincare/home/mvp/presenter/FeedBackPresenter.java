/*
 * Sends the user's feedback text and closes the screen once the server accepts it. The request
 * shows the view's loading state while it runs and is retried once on failure. A successful status
 * shows a fixed success toast before killMyself; any other status shows the server's message and
 * leaves the screen open.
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
import com.dalrerio.skincare.home.mvp.contract.FeedBackContract;
import com.dalrerio.skincare.home.mvp.model.entity.CommitBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Description: FeedBackPresenter
 * ================================================
 */
@ActivityScope
public class FeedBackPresenter extends BasePresenter<FeedBackContract.Model, FeedBackContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public FeedBackPresenter(FeedBackContract.Model model, FeedBackContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 提建议: 成功后提示并关闭界面
     *
     * @param content 反馈内容
     */
    public void commitFeedBack(String content) {
        // A failed post is sent at most twice.
        mModel.commitFeedBack(content).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<List<CommitBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<List<CommitBean>> data) {
                        // The returned list is never read, so a null or empty body still counts as
                        // success when status or code is 1.
                        if (data != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                // Shown before killMyself and through the application context
                                // rather than the view that is closing.
                                ToastUtils.makeText(mApplication.getApplicationContext(), "提交成功");
                                mRootView.killMyself();
                            } else {
                                // The screen stays open with the typed text, so the user can send
                                // it again.
                                ToastUtils.makeText(mApplication.getApplicationContext(), data.getMessage());
                            }
                        } else {
                            LogUtils.debugInfo("data == null");
                        }
                    }

                    // Errors, including the one left after the retry, go to mErrorHandler;
                    // doFinally still hides the loading state.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected references only after the base cleanup.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
