/*
 * Loads one tab of the find page, whose ordering comes from the view's getViewType. getTagList
 * fetches the tag row first and then calls getFindList after any response, so on refresh the tags
 * arrive before the articles. getFindList pages with mPage, which a refresh resets to 1. userLike
 * reports only failures, and onFavEvent passes like changes from the article detail to the view.
 * All requests run on io, report on the main thread and are bound to the fragment's lifecycle.
 */
package com.dalrerio.skincare.home.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.home.eventbus.EventShare;
import com.dalrerio.skincare.home.mvp.contract.FindContentPageContract;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;
import com.dalrerio.skincare.home.mvp.model.entity.FindTagBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.UserLikeBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Description: FindContentPagePresenter 发现页 热门/精选/最新 内容
 * ================================================
 */
@FragmentScope
public class FindContentPagePresenter extends BasePresenter<FindContentPageContract.Model, FindContentPageContract.View> {

    /**
     * Sent as limit with every page request.
     */
    private static final int LIMIT_SIZE = 10;
    /**
     * 1-based page for the next request, reset to 1 on refresh and advanced after each page.
     */
    private int mPage = 1;
    /**
     * Receives the errors from the three request chains in this class.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public FindContentPagePresenter(FindContentPageContract.Model model, FindContentPageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取标签列表, 之后加载文章列表 (the tags form the header row of the refreshed list)
     */
    public void getTagList() {
        // Sent at most four times. This chain shows no loading state itself; getFindList shows it
        // on refresh once the tags have been handled.
        mModel.getTagList().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<List<FindTagBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<List<FindTagBean>> data) {
                        // A null response or a failed status still goes on to getFindList below,
                        // so the articles load whether or not the tags did.
                        if (data != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                mRootView.showTagList(data.getData());
                            } else {
                                // The tag row is not passed to the view on failure, but the
                                // article request still follows.
                                ToastUtils.makeText(mApplication.getApplicationContext(), data.getMessage());
                            }
                        } else {
                            LogUtils.debugInfo("data == null");
                        }
                        // The articles are loaded with or without tags.
                        getFindList();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport error ends the chain here without calling getFindList, and
                        // as this chain has no doFinally, the loading state is cleared by hand.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * 获取文章列表, type = 页面类型 (0 热门, 1 精选, 2 最新)
     */
    public void getFindList() {
        // Reached from getTagList on refresh or directly for load-more; only a refresh resets to
        // page 1.
        if (mRootView.isRefreshView()) {
            mPage = 1;
        }
        // Arguments follow HomeService.getArticleList: type, keyword, page, limit, tagsId.
        mModel.getFindArticleList(mRootView.getViewType(), "", mPage, LIMIT_SIZE, "").subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Only a refresh shows the loading state. Because of the later
                    // subscribeOn(mainThread), this runs on the main thread while the request
                    // stays on io.
                    if (mRootView.isRefreshView()) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<List<ArticleItemBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<List<ArticleItemBean>> data) {
                        // Without data only a log line is written and mPage stays, so the next
                        // load asks for the same page.
                        if (data != null && data.getData() != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                // The list is handed over first: showFindList re-enables
                                // load-more, which setNoMoreData then turns off. The size is
                                // taken before, as showFindList adds the tag header row to it.
                                int size = data.getData().size();
                                mRootView.showFindList(data.getData());
                                //如果等于0说明没有更多的数据了
                                if (size == 0) {
                                    // For example, after two full pages of 10, page 3 comes back
                                    // empty and setNoMoreData(3) is called.
                                    mRootView.setNoMoreData(mPage);
                                }
                                // Advances after every successful response, empty or not, so the
                                // example leaves mPage at 4 until a refresh.
                                mPage++;
                            } else {
                                // mPage is kept, so the rejected page is requested again on the
                                // next load.
                                ToastUtils.makeText(mApplication.getApplicationContext(), data.getMessage());
                            }
                        } else {
                            LogUtils.debugInfo("data == null");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to mErrorHandler; doFinally still hides the loading
                        // state.
                        super.onError(t);
                    }
                });
    }

    /**
     * 用户点赞或取消点赞
     *
     * @param id     文章id
     * @param type   1 文章
     * @param isLike 1 取消点赞, 2 点赞
     */
    public void userLike(String id, int type, int isLike) {
        // Sent at most four times; the view gets nothing on success, and only a failed status is
        // shown.
        mModel.userLike(id, type, isLike).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<List<UserLikeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<List<UserLikeBean>> data) {
                        // The toast appears only when neither status nor code equals 1, the
                        // inverse of the list check.
                        if (data != null) {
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

    /**
     * 文章详情页点赞状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavEvent(EventShare eventShare) {
        // EventBus delivers this on the main thread; the check drops the event when there is no
        // view or no event.
        if (mRootView != null && eventShare != null) {
            mRootView.handleFavEvent(eventShare);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base cleanup.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
