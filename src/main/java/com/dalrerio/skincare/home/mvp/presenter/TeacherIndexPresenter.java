/*
 * Loads a consultant's detail and their first three reviews for the teacher page, and loads their
 * avatar. Both requests run on an IO thread and retry through RetryWithDelay(3, 2). Results are
 * delivered on the main thread, and each request is bound to the view's lifecycle. A response
 * reaches the view only when its data is non-null and either its status or its code is 1.
 * Otherwise the server message is shown as a toast, or nothing is done beyond a log. onDestroy
 * clears every injected field, so none of these methods should run after it.
 */
package com.dalrerio.skincare.home.mvp.presenter;

import android.app.Application;
import android.widget.ImageView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.home.mvp.contract.TeacherIndexContract;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.TeacherDetailBean;
import com.dalrerio.skincare.home.mvp.model.entity.UserCommentBean;
import com.dalrerio.skincare.home.utils.ImageLoadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Description: TeacherIndexPresenter
 * ================================================
 */
@ActivityScope
public class TeacherIndexPresenter extends BasePresenter<TeacherIndexContract.Model, TeacherIndexContract.View> {

    /**
     * The consultant page shows only the first reviews; "show all" opens the full list.
     */
    private static final int FIRST_PAGE = 1;
    /**
     * Page size for the one review request: page FIRST_PAGE with limit 3 asks for reviews 1 to 3.
     */
    private static final int LIMIT_SIZE = 3;
    /**
     * Receives the errors of both requests through ErrorHandleSubscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    /**
     * Passed to ImageLoadUtils by showAvatar.
     */
    @Inject
    ImageLoader mImageLoader;
    /**
     * Source of the context for the failure toasts and for avatar loading.
     */
    @Inject
    Application mApplication;

    /**
     * Dagger supplies the model and view, and BasePresenter keeps them as mModel and mRootView.
     */
    @Inject
    public TeacherIndexPresenter(TeacherIndexContract.Model model, TeacherIndexContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取老师详情
     *
     * @param teacherId 专家id
     */
    public void getTeacherDetail(String teacherId) {
        // The first subscribeOn puts the request on IO. The later subscribeOn(mainThread) makes
        // doOnSubscribe call showLoading on the main thread. doOnSubscribe sits after retryWhen,
        // so a retry does not show the dialog again. doFinally hides the dialog on success, on
        // error and on disposal.
        mModel.getTeacherDetails(teacherId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<TeacherDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<TeacherDetailBean> data) {
                        // A status of 0 with a code of 1 still counts as success. A response with
                        // null data leaves the view unchanged.
                        if (data != null && data.getData() != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                LogUtils.debugInfo("http : 获取成功");
                                mRootView.showTeacherDetail(data.getData());
                            } else {
                                // Shows the server's message for a non-success status.
                                ToastUtils.makeText(mApplication.getApplicationContext(), data.getMessage());
                            }
                        } else {
                            LogUtils.debugInfo("data == null");
                        }
                    }

                    // Hands the error to ErrorHandleSubscriber, which routes it to mErrorHandler
                    // once the retries are used up.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取老师的前几条评论
     *
     * @param teacherId 专家id
     */
    public void getUserComment(String teacherId) {
        // Runs beside getTeacherDetail, whose request owns the loading dialog, so this one neither
        // shows nor hides it. HomeService order: consultantId, page, limit.
        mModel.getUserComment(teacherId, FIRST_PAGE, LIMIT_SIZE).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<List<UserCommentBean>>>(mErrorHandler) {
                    // Follows the same success rule as the detail request, but never touches the
                    // loading dialog.
                    @Override
                    public void onNext(HomeBaseResponse<List<UserCommentBean>> data) {
                        if (data != null && data.getData() != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                // An empty list is passed on as well, so the view must handle zero
                                // reviews.
                                mRootView.showUserComment(data.getData());
                            } else {
                                ToastUtils.makeText(mApplication.getApplicationContext(), data.getMessage());
                            }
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

    /**
     * 显示头像
     */
    public void showAvatar(String url, ImageView imageView) {
        // Uses mApplication and mImageLoader, both null after onDestroy.
        ImageLoadUtils.loadHeaderImage(url, imageView, mApplication, mImageLoader);
    }

    /**
     * Drops the injected references once the base presenter has been destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
