/*
 * Presenter for an article detail screen. It pages through comments, posts likes and comments, and
 * performs a token login. Every method takes an Observable from the Model, runs it on the io
 * scheduler with retries, and delivers the result on the main thread. Each is bound to the view's
 * lifecycle, and errors go to RxErrorHandler. A reply is accepted when status or code equals 1;
 * otherwise the server message is shown as a toast. The only mutable state is mPage, which
 * getArticleComment alone reads and advances, with the view's isRefreshView deciding whether it
 * restarts.
 */
package com.dalrerio.skincare.home.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.dalrerio.skincare.commonsdk.manager.LoginManager;
import com.dalrerio.skincare.commonsdk.manager.TokenManger;
import com.dalrerio.skincare.commonsdk.manager.UserInfoManager;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.home.eventbus.EventLoadHome;
import com.dalrerio.skincare.home.mvp.contract.ArticleDetailContract;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleCommentBean;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleCommitBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.UserLikeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Description: ArticleDetailPresenter
 * ================================================
 */
@ActivityScope
public class ArticleDetailPresenter extends BasePresenter<ArticleDetailContract.Model, ArticleDetailContract.View> {

    /**
     * Sent as the limit field on every comment request, alongside mPage.
     */
    private static final int LIMIT_SIZE = 10;
    /**
     * 1-based page for the next comment request. It is reset to 1 on refresh and advanced after
     * each accepted response that carries data.
     */
    private int mPage = 1;
    /**
     * These four fields are set just after construction by ArticleDetailPresenter_MembersInjector,
     * so they are still null inside the constructor. onDestroy sets them back to null.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger calls this through ArticleDetailPresenter_Factory. The model and view passed here are
     * the mModel and mRootView used by every method below.
     */
    @Inject
    public ArticleDetailPresenter(ArticleDetailContract.Model model, ArticleDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取文章评论
     *
     * @param articleId
     */
    public void getArticleComment(String articleId) {
        // A refresh restarts at page 1; a load-more keeps the current page. mPage only advances in
        // onNext, so a request started before the previous reply arrives asks for the same page.
        if (mRootView.isRefreshView()) {
            mPage = 1;
        }
        // The page number is passed as a value when the chain is built. Retries therefore resend
        // the same page: up to 3 retries, 2 seconds apart, so a request that keeps failing is sent
        // 4 times before onError. doOnSubscribe sits below retryWhen, so the loading indicator is
        // shown once per call, not once per retry.
        mModel.getArticleComment(articleId, mPage, LIMIT_SIZE).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Only a refresh shows loading, yet doFinally hides it in both cases. Because
                    // this step sits above subscribeOn(mainThread), it runs on the main thread.
                    if (mRootView.isRefreshView()) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<List<ArticleCommentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<List<ArticleCommentBean>> data) {
                        // A null reply or null list is only logged; the page is not advanced and
                        // the view is not told.
                        if (data != null && data.getData() != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                LogUtils.debugInfo("http : 获取成功");
                                //如果等于0说明没有更多的评论了
                                if (data.getData().size() == 0) {
                                    // Receives the page that came back empty. For example, if
                                    // pages 1 and 2 held comments, it gets 3. The view is told
                                    // this before it is handed the empty list.
                                    mRootView.setNoMoreData(mPage);
                                }
                                mRootView.showArticleComment(data.getData());
                                // Only a shown page advances, also an empty one; a refused page is
                                // asked for again.
                                mPage++;
                            } else {
                                ToastUtils.makeText(mApplication.getApplicationContext(), data.getMessage());
                            }
                        } else {
                            LogUtils.debugInfo("data == null");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base ErrorHandleSubscriber reports the error through mErrorHandler.
                        // mPage is left as it was.
                        super.onError(t);
                    }
                });
    }

    /**
     * 用户点赞或取消点赞
     *
     * @param id
     * @param type
     * @param isLike
     */
    public void userLike(String id, int type, int isLike) {
        // There is no doOnSubscribe here, so no loading is shown, but doFinally still calls
        // hideLoading. Failures get the same 3 retries, 2 seconds apart.
        mModel.userLike(id, type, isLike).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<List<UserLikeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<List<UserLikeBean>> data) {
                        if (data != null && data.getData() != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                // The view gets back the type argument given to this call, not a
                                // value read from the reply. A success whose data is null only
                                // logs.
                                mRootView.showUserLike(type);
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
     * 一键登录
     *
     * @param loginToken
     */
    public void oneLogin(String loginToken) {
        // Loading shows on every call. Because doOnSubscribe is below retryWhen, it still fires
        // only once across the up to 3 retries.
        mModel.getOneLogin(loginToken).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<UserInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<UserInfoBean> data) {
                        // Only the reply itself is null-checked here. A successful reply with null
                        // data passes this check and then does nothing: no toast, no event.
                        if (data != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                LogUtils.debugInfo("http : 获取成功");
                                if (data.getData() != null) {
                                    // The whole user bean is serialized with Gson and stored as
                                    // one JSON string.
                                    String userJson = new Gson().toJson(data.getData());
                                    UserInfoManager.getInstance().saveUserInfo(mApplication.getApplicationContext(), userJson);
                                    // If appToken is empty, saveToken is not called at all.
                                    if (!TextUtils.isEmpty(data.getData().getAppToken())) {
                                        TokenManger.getInstance().saveToken(mApplication.getApplicationContext(), data.getData().getAppToken());
                                    }
                                    ToastUtils.makeText(mApplication.getApplicationContext(), "登录成功");
                                    // The IM login uses imAccId and the bean's token field, which
                                    // is separate from the appToken saved above.
                                    LoginManager.getInstance().loginIM(data.getData().getImAccId(), data.getData().getToken());
                                    //登录成功刷新个人界面
                                    EventLoadHome eventLoadHome = new EventLoadHome();
                                    eventLoadHome.setType(2);
                                    // The event is posted only after the user JSON and token are
                                    // saved, so any receiver that reads them sees the new login.
                                    EventBusManager.getInstance().post(eventLoadHome);
                                }
                            } else {
                                // The server message is prefixed with a fixed failure text.
                                ToastUtils.makeText(mApplication.getApplicationContext(), "登录失败:" + data.getMessage());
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
     * 评论文章
     *
     * @param articleId 文章ID
     * @param content   内容
     */
    public void articleCommitComment(String articleId, String content) {
        // At most one retry, after 2 seconds, so a failing post is sent no more than twice. No
        // loading is shown, and a successful post does not call the view.
        mModel.commitComment(articleId, content).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<List<ArticleCommitBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<List<ArticleCommitBean>> data) {
                        if (data != null && data.getData() != null) {
                            //状态
                            if (data.getStatus() != 1 && data.getCode() != 1) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped only after the base class has finished its own
        // teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
