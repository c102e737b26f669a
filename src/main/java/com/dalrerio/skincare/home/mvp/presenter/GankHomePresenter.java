/*
 * Pages a picture list into a list object that the adapter also displays, so the presenter changes
 * the data and then notifies the adapter itself. getGirlList either restarts from page 1 or
 * appends the next page, and keeps mPage and mNoMoreData between calls. Refresh and load-more use
 * separate view indicators, started on subscribe and ended in doFinally. A status other than 1
 * shows the server message, and transport errors go to mErrorHandler.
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
import com.dalrerio.skincare.home.mvp.contract.GankHomeContract;
import com.dalrerio.skincare.home.mvp.model.entity.GankItemBean;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.ui.adapter.GankHomeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Description: GankHomePresenter
 * The view has no data method: pages go into the list shared with GankHomeAdapter (GankHomeModule).
 * ================================================
 */
@ActivityScope
public class GankHomePresenter extends BasePresenter<GankHomeContract.Model, GankHomeContract.View> {

    /**
     * Sent as count with every page request.
     */
    private static final int LIMIT_SIZE = 10;
    /**
     * 1-based page for the next request; reset to 1 on refresh, advanced after each page with data.
     */
    private int mPage = 1;
    /**
     * Set by an empty page; further load-more requests are skipped until a refresh.
     */
    private boolean mNoMoreData;
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Changed only in onNext on the main thread, and each change is followed by a notify call on
     * mAdapter.
     */
    @Inject
    List<GankItemBean> mGankList;
    @Inject
    GankHomeAdapter mAdapter;

    @Inject
    public GankHomePresenter(GankHomeContract.Model model, GankHomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取妹子图列表
     *
     * @param pullToRefresh true: 从第一页重新加载; false: 加载下一页
     */
    public void getGirlList(boolean pullToRefresh) {
        // A refresh clears the end flag. After an empty page, a load-more returns before any
        // request, so the load-more indicator is not started either.
        if (pullToRefresh) {
            mPage = 1;
            mNoMoreData = false;
        } else if (mNoMoreData) {
            return;
        }
        // HomeService order: count, page.
        mModel.getGirlList(LIMIT_SIZE, mPage).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // The later subscribeOn(mainThread) makes this run on the main thread, while
                    // the request itself runs on io.
                    if (pullToRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Mirrors doOnSubscribe, so each indicator that was started is also ended
                    // after success, an error or disposal.
                    if (pullToRefresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.endLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<List<GankItemBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<List<GankItemBean>> data) {
                        // Missing data is only logged and nothing is cleared, so a failed refresh
                        // keeps the old items.
                        if (data != null && data.getData() != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                List<GankItemBean> list = data.getData();
                                if (pullToRefresh) {
                                    // Clearing waits for a successful response, so a rejected
                                    // refresh leaves the shown items in place.
                                    mGankList.clear();
                                }
                                if (list.size() == 0) {
                                    // 没有更多数据了
                                    mNoMoreData = true;
                                    // The end-of-list toast is only for load-more; an empty
                                    // refresh just shows an empty list and blocks later load-more
                                    // calls.
                                    if (!pullToRefresh) {
                                        ToastUtils.makeText(mApplication.getApplicationContext(), "没有更多数据了");
                                    }
                                } else {
                                    // Only a page with data advances, so the next load-more asks
                                    // for the page after the last one that held items.
                                    mPage++;
                                }
                                // Taken before addAll: with 20 items shown and 10 arriving, start
                                // is 20 and rows 20 to 29 are announced; an empty page announces a
                                // range of 0.
                                int start = mGankList.size();
                                mGankList.addAll(list);
                                if (pullToRefresh) {
                                    // A refresh cleared and refilled the list, so a full change is
                                    // announced instead of an inserted range.
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mAdapter.notifyItemRangeInserted(start, list.size());
                                }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared list and the adapter are dropped too, as this presenter holds them beside the
        // view.
        this.mAdapter = null;
        this.mGankList = null;
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
