/*
 * Two-column grid of images backed by an injected adapter. initData requests the first page. A
 * scroll listener asks for the next page when a downward scroll reaches the bottom, unless
 * isLoadingMore says a request is already running. The presenter sets and clears that flag through
 * startLoadMore and endLoadMore. It drives the progress dialog through showLoading and
 * hideLoading, and can reach the activity through getActivity.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalrerio.skincare.commonres.dialog.ProgresDialog;
import com.dalrerio.skincare.commonres.utils.DialogUtils;
import com.dalrerio.skincare.commonres.widget.CommonTitleView;
import com.dalrerio.skincare.commonsdk.base.BaseActivity;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.di.component.DaggerGankHomeComponent;
import com.dalrerio.skincare.home.mvp.contract.GankHomeContract;
import com.dalrerio.skincare.home.mvp.presenter.GankHomePresenter;
import com.dalrerio.skincare.home.mvp.ui.adapter.GankHomeAdapter;

import javax.inject.Inject;

/**
 * 干货妹子图: the first page loads on start, the next page when the list is scrolled to its end.
 */
@Route(path = "/home/GankHomeActivity")
public class GankHomeActivity extends BaseActivity<GankHomePresenter> implements GankHomeContract.View {

    /**
     * Same adapter (and list) the presenter fills, see GankHomeModule.
     */
    @Inject
    GankHomeAdapter mAdapter;

    /**
     * Title bar, set up in initView with a back action only.
     */
    private CommonTitleView mTvGankTitle;
    private RecyclerView mRvGank;
    /**
     * Progress dialog for the presenter's showLoading and hideLoading.
     */
    private Dialog mDialog;
    /**
     * True while a next-page request runs, so scrolling does not start a second one.
     */
    private boolean isLoadingMore;

    /**
     * Injects mAdapter and mPresenter, so initRecyclerView has an adapter to attach.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGankHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.home_activity_gank_home;
    }

    /**
     * initView must come before initRecyclerView, which uses mRvGank. The dialog exists before the
     * first request can call showLoading.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mDialog = new ProgresDialog(this);
        initView();
        initRecyclerView();
        if (mPresenter != null) {
            // true marks the first-page load.
            mPresenter.getGirlList(true);
        }
    }

    private void initView() {
        mTvGankTitle = findViewById(R.id.tv_gank_title);
        mRvGank = findViewById(R.id.rv_gank);
        mTvGankTitle.setTitleName("干货");
        mTvGankTitle.setOnTitleClick(new CommonTitleView.OnTitleClick() {
            @Override
            public void onBackClick() {
                killMyself();
            }

            // The title's commit action does nothing on this screen.
            @Override
            public void onCommitClick() {

            }
        });
    }

    private void initRecyclerView() {
        // Lays the adapter's items out in 2 columns.
        mRvGank.setLayoutManager(new GridLayoutManager(this, 2));
        mRvGank.setAdapter(mAdapter);
        mRvGank.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // dy == 0, as in a layout pass, never triggers a load, so a short first page does not
            // chain requests. onScrolled fires many times at the bottom, and only a prior
            // startLoadMore call stops repeat requests.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Reaching the bottom while scrolling down asks for the next page.
                if (dy > 0 && !isLoadingMore && mPresenter != null
                        && !recyclerView.canScrollVertically(1)) {
                    // false asks for the next page rather than the first.
                    mPresenter.getGirlList(false);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        DialogUtils.safeShow(this, mDialog);
    }

    @Override
    public void hideLoading() {
        DialogUtils.safeDismiss(this, mDialog);
    }

    /**
     * Blocks further scroll-triggered loads until endLoadMore is called. Without that call, no
     * later page would load.
     */
    @Override
    public void startLoadMore() {
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    /**
     * Gives the presenter this activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing the toast.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(getApplicationContext(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before starting it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
