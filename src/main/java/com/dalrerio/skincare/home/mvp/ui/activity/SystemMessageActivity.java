/*
 * Lists system messages in a RecyclerView inside an XRefreshView that supports pull-to-refresh and
 * release-to-load-more, and opens a tapped item's H5 URL in WebViewActivity. initData creates the
 * progress dialog, wires the views and refresh listener, builds an adapter over an empty list and
 * asks the presenter for the first list. A pull-down sets isRefreshView, so the next non-empty
 * showSystemList replaces the list; load-more leaves it unset, so results are appended. Empty
 * pages come through setNoMoreData, and hideLoading stops both refresh indicators.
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
import com.dalrerio.skincare.commonsdk.utils.ButtonClickUtils;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.di.component.DaggerSystemMessageComponent;
import com.dalrerio.skincare.home.mvp.contract.SystemMessageContract;
import com.dalrerio.skincare.home.mvp.model.entity.SystemMsgBean;
import com.dalrerio.skincare.home.mvp.presenter.SystemMessagePresenter;
import com.dalrerio.skincare.home.mvp.ui.adapter.SystemMsgAdapter;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity<SystemMessagePresenter> implements SystemMessageContract.View {

    private RecyclerView mSystemRecycleView;
    private CommonTitleView mTvSystemTitle;
    private SystemMsgAdapter msgAdapter;
    private XRefreshView mXrfSysMsg;
    private Dialog mDialog;
    /**
     * True from a pull-down until the next non-empty result replaces the list. An empty result
     * leaves it set, and it is exposed through the contract.
     */
    private boolean isRefreshView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSystemMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.home_activity_system_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The dialog and views must exist before the request, because showLoading and hideLoading
        // use them.
        mDialog = new ProgresDialog(this);
        // This no-argument overload finds the views. It is separate from initView(Bundle), which
        // only returns the layout.
        initView();
        initRecycleView();
        if (mPresenter != null){

            mPresenter.getSystemMsgList();
        }
    }

    @Override
    public void showLoading() {
        DialogUtils.safeShow(this,mDialog);
    }

    @Override
    public void hideLoading() {
        DialogUtils.safeDismiss(this,mDialog);
        // Both indicators are stopped on every hide, whichever one was running.
        mXrfSysMsg.stopRefresh();
        mXrfSysMsg.stopLoadMore();

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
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

    private void initView(){
        mTvSystemTitle = findViewById(R.id.tv_system_title);
        mSystemRecycleView = findViewById(R.id.rv_system);
        mXrfSysMsg = findViewById(R.id.xrf_sys_msg);
        mTvSystemTitle.setTitleName("系统消息");
        setOnRefreshViewListener();
        mTvSystemTitle.setOnTitleClick(new CommonTitleView.OnTitleClick() {

            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onCommitClick() {

            }
        });

    }

    private void setOnRefreshViewListener(){
        mXrfSysMsg.setPullLoadEnable(true);
        mXrfSysMsg.setPullRefreshEnable(true);
        // Load-more starts on release rather than automatically. The empty layout is registered
        // here but appears only once setNoMoreData enables it.
        mXrfSysMsg.setAutoLoadMore(false);
        mXrfSysMsg.enableReleaseToLoadMore(true);
        mXrfSysMsg.enableRecyclerViewPullUp(true);
        mXrfSysMsg.enablePullUpWhenLoadCompleted(true);
        mXrfSysMsg.setPreLoadCount(1);
        mXrfSysMsg.setEmptyView(R.layout.home_list_empty);
        mXrfSysMsg.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener(){



            @Override
            public void onRefresh(boolean isPullDown) {

                if (mPresenter != null){
                    // The flag is set before the request so that showSystemList replaces the data
                    // instead of appending it.
                    isRefreshView = true;
                    mPresenter.getSystemMsgList();
                }
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onLoadMore(boolean silence) {
                // Load-more leaves isRefreshView untouched, so its results are appended.
                if (mPresenter != null){
                    mPresenter.getSystemMsgList();
                }
            }


        });
    }

    private void initRecycleView(){

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mSystemRecycleView.setLayoutManager(manager);
        // The adapter starts with an empty list that is filled by showSystemList.
        msgAdapter = new SystemMsgAdapter(getList());
        mSystemRecycleView.setAdapter(msgAdapter);

        msgAdapter.setOnItemClickListener((view, position, item, id) -> {
            // Fast double taps are dropped.
            if (ButtonClickUtils.isFastDoubleClick()){
                return;
            }
            SystemMsgBean bean = null;
            if(item instanceof SystemMsgBean){
                bean = (SystemMsgBean) item;
            }
            // Items that are not SystemMsgBean or that have no H5 URL open nothing.
            if(bean == null || TextUtils.isEmpty(bean.getWebUrlH5())){
                return;
            }

            Intent intent = new Intent(SystemMessageActivity.this, WebViewActivity.class);
            // WebViewActivity receives the URL under the extra "web_url".
            intent.putExtra("web_url",bean.getWebUrlH5());
            ArmsUtils.startActivity(intent);
        });

    }

    private List<SystemMsgBean> getList(){

        List<SystemMsgBean> list = new ArrayList<>();


        return list;
    }

    @Override
    public void showSystemList(List<SystemMsgBean> list) {

        // Null or empty lists and a missing adapter are ignored here. Empty pages are handled by
        // setNoMoreData.
        if(list != null && list.size()>0 && msgAdapter != null){
            // Undoes the empty view that setNoMoreData(1) showed for an earlier empty load.
            if (mSystemRecycleView.getVisibility() == View.GONE) {
                mSystemRecycleView.setVisibility(View.VISIBLE);
                mXrfSysMsg.enableEmptyView(false);
            }

            if(isRefreshView()){
                isRefreshView = false;
                // Clears an earlier load-complete state so load-more works again after the
                // refresh.
                mXrfSysMsg.setLoadComplete(false);
                msgAdapter.setInfoList(list);

            }else {
                // Appends the page after the current items.
                msgAdapter.addList(list);
            }
        }

    }

    @Override
    public boolean isRefreshView() {
        return isRefreshView;
    }

    /**
     * Page 1 hides the list and shows the empty view. Any later page shows a toast. Both paths
     * mark loading as complete.
     */
    @Override
    public void setNoMoreData(int page) {
        if(page == 1){
            mSystemRecycleView.setVisibility(View.GONE);
            mXrfSysMsg.enableEmptyView(true);
        }else {
            ToastUtils.makeText(getApplicationContext(),"没有更多数据了");
        }
        mXrfSysMsg.setLoadComplete(true);
    }


}
