/*
 * Backs the review form for a consultant. getQiniuToken fetches an upload token for the view, and
 * commitComment posts the review and tells the view on success. The view uploads any picture
 * itself with that token and passes the resulting URL to commitComment, so the token must arrive
 * before a review with an image can be sent. Both requests run on io, report on the main thread
 * and end with the view's lifecycle, and a status other than 1 shows the server message.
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
import com.dalrerio.skincare.home.mvp.contract.CommitReviewsContract;
import com.dalrerio.skincare.home.mvp.model.entity.ConsultantCommentBean;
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
 * Description: CommitReviewsPresenter
 * ================================================
 */
@ActivityScope
public class CommitReviewsPresenter extends BasePresenter<CommitReviewsContract.Model, CommitReviewsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CommitReviewsPresenter(CommitReviewsContract.Model model, CommitReviewsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取七牛云的token, 图片上传用 (上传由界面自己做)
     */
    public void getQiniuToken() {
        // Sent at most four times. No loading state is shown or cleared; after a failure
        // setQiniuToken is not called, so the view keeps whatever token it had.
        mModel.getQiniuToken().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<String> data) {
                        // Both the response and its token must be present, so setQiniuToken is
                        // never called with null; a missing token is only logged.
                        if (data != null && data.getData() != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                mRootView.setQiniuToken(data.getData());
                            } else {
                                // The view gets no token on a rejected request, and only the
                                // server message tells the user why.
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
     * 评价专家, 参数按 HomeService 的 @Field 顺序
     *
     * @param consultantId 专家id
     * @param content      内容
     * @param imageUrl     图片地址, 可为空
     * @param isAnonymous  1 匿名 0 不匿名
     * @param star         星级
     */
    public void commitComment(String consultantId, String content, String imageUrl, int isAnonymous, int star) {
        // A failed post is sent at most twice.
        mModel.consultantComment(consultantId, content, imageUrl, isAnonymous, star).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<List<ConsultantCommentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<List<ConsultantCommentBean>> data) {
                        // Unlike the token request, the data list is not required: a status or
                        // code of 1 alone counts as success, whatever the body holds.
                        if (data != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                // The view shows "提交成功" and closes.
                                mRootView.commitSuccess();
                            } else {
                                // On failure the form stays open, so the user can change the
                                // review and send it again.
                                ToastUtils.makeText(mApplication.getApplicationContext(), data.getMessage());
                            }
                        } else {
                            LogUtils.debugInfo("data == null");
                        }
                    }

                    // Transport errors that outlast the single retry end up here and go to
                    // mErrorHandler; doFinally still hides the loading state.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup runs after the base onDestroy, the same order as the other presenters in this
        // package.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
