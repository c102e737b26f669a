/*
 * Shows every user review for one consultant as a list with pull-to-refresh and load-more, both
 * driven by XRefreshView. initData reads "consultantId", builds the title, list and refresh
 * listener, and then requests the first results. The first load, each refresh and each load-more
 * all use the same presenter call, getUserComment; this class does not decide which page is
 * fetched. The isRefreshView flag, which the contract exposes through isRefreshView(), tells
 * showUserComment whether to replace or append. setNoMoreData ends loading, either by switching to
 * the empty view or by showing a toast.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalrerio.skincare.commonres.dialog.ProgresDialog;
import com.dalrerio.skincare.commonres.utils.DialogUtils;
import com.dalrerio.skincare.commonres.widget.CommonTitleView;
import com.dalrerio.skincare.commonsdk.base.BaseActivity;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.di.component.DaggerUserReviewsListComponent;
import com.dalrerio.skincare.home.mvp.contract.UserReviewsListContract;
import com.dalrerio.skincare.home.mvp.model.entity.UserCommentBean;
import com.dalrerio.skincare.home.mvp.presenter.UserReviewsListPresenter;
import com.dalrerio.skincare.home.mvp.ui.adapter.UseReviewsListAdapter;

import java.util.ArrayList;
import java.util.List;

/*用户评论列表*/
public class UserReviewsListActivity extends BaseActivity<UserReviewsListPresenter> implements UserReviewsListContract.View {


    private CommonTitleView mTvUseListTitle;
    private XRefreshView mXrfReviews;
    private RecyclerView mRvReviews;
    private UseReviewsListAdapter reviewsAdapter;
    /**
     * Lets only the first request show the blocking dialog; later loads rely on the refresh view's
     * own indicators.
     */
    private boolean isFirst = true;
    private Dialog mDialog;
    /**
     * Set by onRefresh and cleared only when showUserComment replaces the data. If a refresh
     * returns no rows, the flag stays set and the next non-empty result replaces the list.
     */
    private boolean isRefreshView;
    private String consultantId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserReviewsListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.home_activity_user_reviews_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is missing, and TextUtils.isEmpty treats null
        // as empty below.
        consultantId = getIntent().getStringExtra("consultantId");
        mDialog = new ProgresDialog(this);
        initView();//初始化控件
        setListener();//设置监听器
        initRecycleView();
        // The refresh listener is attached after the adapter exists, because its callbacks lead to
        // showUserComment.
        setOnRefreshViewListener();
        if (mPresenter != null) {
            // An empty id skips the initial request, but pull gestures still call the presenter
            // with it.
            if (!TextUtils.isEmpty(consultantId)){
                mPresenter.getUserComment(consultantId);
            }
        }
    }

    @Override
    public void showLoading() {
        // For example, the first call shows the dialog and sets isFirst to false, so a later
        // refresh or load-more shows no dialog.
        if (isFirst) {
            isFirst = false;
            DialogUtils.safeShow(this, mDialog);
        }
    }

    @Override
    public void hideLoading() {
        DialogUtils.safeDismiss(this, mDialog);
        // Both indicators are stopped regardless of which one started, so one hideLoading covers
        // refresh and load-more.
        mXrfReviews.stopRefresh();
        mXrfReviews.stopLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Messages appear as a snackbar here, while the teacher page uses a toast.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showUserComment(List<UserCommentBean> dataList) {
        // An empty or null page changes nothing here; the absence of data is reported through
        // setNoMoreData instead.
        if (dataList != null && dataList.size() > 0 && reviewsAdapter != null) {
            // Leaves the empty state set by setNoMoreData(1) once rows arrive again.
            if (mRvReviews.getVisibility()==View.GONE){
                mRvReviews.setVisibility(View.VISIBLE);
                mXrfReviews.enableEmptyView(false);
            }
            if (isRefreshView()) {
                isRefreshView = false;
                // Re-enables load-more that setNoMoreData switched off, since a refresh starts the
                // list over.
                mXrfReviews.setLoadComplete(false);
                reviewsAdapter.setData(dataList);
            } else {
                // Load-more results are appended after the rows already shown.
                reviewsAdapter.addData(dataList);
            }
        }
    }

    @Override
    public boolean isRefreshView() {
        return isRefreshView;
    }

    @Override
    public void setNoMoreData(int page) {
        // 1: nothing loaded at all, show the empty view
        if (page == 1) {
            mRvReviews.setVisibility(View.GONE);
            mXrfReviews.enableEmptyView(true);
        } else {
            // A later page means rows are already shown, so they are kept and only a toast
            // appears.
            ToastUtils.makeText(getApplicationContext(), "没有更多数据了");
        }
        // Marks loading complete in both cases, so the list offers no further load-more until a
        // refresh resets it in showUserComment.
        mXrfReviews.setLoadComplete(true);
    }

    private void initView() {
        mTvUseListTitle = findViewById(R.id.tv_use_list_title);
        mXrfReviews = findViewById(R.id.xrf_reviews);
        mRvReviews = findViewById(R.id.rv_reviews);
    }

    private void setListener() {
        mTvUseListTitle.setTitleName("用户点评");
        mTvUseListTitle.setOnTitleClick(new CommonTitleView.OnTitleClick() {
            @Override
            public void onBackClick() {
                killMyself();
            }

            @Override
            public void onCommitClick() {

            }
        });
    }

    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvReviews.setLayoutManager(manager);
        reviewsAdapter = new UseReviewsListAdapter(getList());
        mRvReviews.setAdapter(reviewsAdapter);
    }

    private List<UserCommentBean> getList() {
        return new ArrayList<>();
    }

    private void setOnRefreshViewListener() {
        mXrfReviews.setPullLoadEnable(true);
        mXrfReviews.setPullRefreshEnable(true);
        // Silent load-more with a preload count of 1 lets the view request more as the list nears
        // its end, without a pull gesture.
        mXrfReviews.setSilenceLoadMore(true);
        mXrfReviews.setPreLoadCount(1);
        mXrfReviews.setMoveForHorizontal(true);
        // This layout appears when setNoMoreData(1) enables the empty view.
        mXrfReviews.setEmptyView(R.layout.home_list_empty);
        mXrfReviews.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                if (mPresenter != null) {
                    // The flag is set before the request so that the resulting showUserComment
                    // call replaces the rows.
                    isRefreshView = true;
                    mPresenter.getUserComment(consultantId);
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (mPresenter != null) {
                    // The flag stays false here, so the results are appended.
                    mPresenter.getUserComment(consultantId);
                }
            }

            @Override
            public void onRelease(float direction) {

            }
        });
    }

}
