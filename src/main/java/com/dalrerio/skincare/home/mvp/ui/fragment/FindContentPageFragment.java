/*
 * Shows one tab of the discover page as a pull-to-refresh article list whose tab type comes from
 * the fragment arguments and is exposed through getViewType. initData starts a refresh right away;
 * a pull-down sets isRefreshView and asks the presenter for the tag list, and a load-more asks it
 * for the next article page. The presenter calls back into showTagList and showFindList: on a
 * refresh the stored tags become a header item at position 0 and the page replaces the adapter
 * data, otherwise the page is appended. setNoMoreData switches between the empty layout and a
 * toast, and handleFavEvent updates one item's like state in place.
 */
package com.dalrerio.skincare.home.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.dalrerio.skincare.commonsdk.utils.ButtonClickUtils;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.di.component.DaggerFindContentPageComponent;
import com.dalrerio.skincare.home.eventbus.EventShare;
import com.dalrerio.skincare.home.mvp.contract.FindContentPageContract;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;
import com.dalrerio.skincare.home.mvp.model.entity.FindTagBean;
import com.dalrerio.skincare.home.mvp.presenter.FindContentPagePresenter;
import com.dalrerio.skincare.home.mvp.ui.activity.ArticleDetailActivity;
import com.dalrerio.skincare.home.mvp.ui.adapter.FindPageMultiAdapter;
import com.dalrerio.skincare.home.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页面的内容fragment
 * ================================================
 */
public class FindContentPageFragment extends BaseFragment<FindContentPagePresenter> implements FindContentPageContract.View {

    /**
     * Argument key under which newInstance stores the tab type.
     */
    private static final String TYPE = "type";
    /**
     * Tab type read in onCreate; stays 0 when the fragment has no arguments.
     */
    private int mType;

    private RecyclerView mContentRecyclerView;
    private XRefreshView mXrfArticle;

    private FindPageMultiAdapter mAdapter;
    /**
     * Tags from the latest showTagList call; only read when a refreshed page arrives, and may
     * still be null then.
     */
    private List<FindTagBean> mTagBeanList;

    /**
     * Chooses replace or append in showFindList; it starts true so the first page after initData's
     * startRefresh replaces the empty list, is set true on each pull-down and false once a
     * refreshed page is applied, and load-more leaves it unchanged.
     */
    private boolean isRefreshView = true;

    /**
     * Keeps the type in the arguments bundle so it survives the fragment being recreated by the
     * system.
     */
    public static FindContentPageFragment newInstance(int type) {
        FindContentPageFragment fragment = new FindContentPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(TYPE);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter; every presenter call below is guarded by a null check in case
        // injection has not happened.
        DaggerFindContentPageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment_find_content_page, container, false);
        initViewPage(view);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Adapter and listener must exist before startRefresh, because the refresh callback
        // reaches the presenter and its result is written into mAdapter.
        initRecyclerView();
        setOnRefreshViewListener();
        if (mXrfArticle != null) {
            mXrfArticle.startRefresh();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops both the pull-down and load-more animations, whichever one is running.
        mXrfArticle.stopRefresh();
        mXrfArticle.stopLoadMore();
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

    }

    private void initViewPage(View view) {
        mContentRecyclerView = view.findViewById(R.id.rv_content);
        mXrfArticle = view.findViewById(R.id.xrf_article);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mContentRecyclerView.setFocusable(false);
        mContentRecyclerView.setNestedScrollingEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mContentRecyclerView.setLayoutManager(linearLayoutManager);

        initAdapter();
        mContentRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Starts empty; rows arrive only through setData and addData in showFindList.
        List<ArticleItemBean> articleItemBeans = new ArrayList<>();
        mAdapter = new FindPageMultiAdapter(articleItemBeans);
        mAdapter.setOnItemClickListener(new FindPageMultiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, ArticleItemBean data, int position) {
                // Opening the detail is skipped when detached, on a fast double tap, or for a null
                // item; the whole item travels as the article_detail extra.
                if (getActivity() != null) {
                    if (!ButtonClickUtils.isFastDoubleClick()) {
                        if (data != null) {
                            Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                            intent.putExtra("article_detail", data);
                            ArmsUtils.startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onArticleShareClick(String articleUrl, String articleTitle, String articleImageUrl) {
                ShareUtils.shareArticle(getActivity(), articleUrl, articleTitle, articleImageUrl);
            }

            @Override
            public void onFavClick(String id, int action) {
                if (mPresenter != null) {
                    // Forwards the like toggle with the item id, the fixed value 1 and the action
                    // from the adapter.
                    mPresenter.userLike(id, 1, action);
                }
            }
        });
    }

    private void setOnRefreshViewListener() {
        // Both pull directions are enabled; with silent load-more and a preload count of 2 the
        // next page is requested a couple of items before the end instead of by pulling the
        // footer.
        mXrfArticle.setPullLoadEnable(true);
        mXrfArticle.setPullRefreshEnable(true);
        mXrfArticle.setSilenceLoadMore(true);
        mXrfArticle.setMoveForHorizontal(true);
        mXrfArticle.setPreLoadCount(2);

        // Registered here but shown only when setNoMoreData enables it for an empty first page.
        mXrfArticle.setEmptyView(R.layout.home_list_empty);

        mXrfArticle.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                if (mPresenter != null) {
                    // Set before the request so the resulting page replaces the list instead of
                    // being appended.
                    isRefreshView = true;
                    mPresenter.getTagList();
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (mPresenter != null) {
                    // Leaves isRefreshView false, so this page is appended.
                    mPresenter.getFindList();
                }
            }

            @Override
            public void onRelease(float direction) {

            }
        });
    }

    /**
     * 展示tagList
     */
    @Override
    public void showTagList(List<FindTagBean> tagBeanList) {
        // Only stores the tags; the header row changes on the next refreshed page.
        this.mTagBeanList = tagBeanList;
    }

    /**
     * 展示发现列表
     */
    @Override
    public void showFindList(List<ArticleItemBean> list) {
        // A null page counts as empty; on a refresh that still clears the list down to the
        // optional header.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (isRefreshView) {
            // Re-enables load-more, which setNoMoreData switches off.
            mXrfArticle.setLoadComplete(false);
            // Undoes the GONE and the empty view set by the empty branch of setNoMoreData.
            if (mContentRecyclerView.getVisibility() == View.GONE) {
                mContentRecyclerView.setVisibility(View.VISIBLE);
                mXrfArticle.enableEmptyView(false);
            }
            // Example: 3 tags and 10 articles give 11 adapter items, item 0 being a type-0 entry
            // that carries all 3 tags; the header is inserted into the passed list itself.
            if (mTagBeanList != null && mTagBeanList.size() > 0) {
                ArticleItemBean articleItemBean = new ArticleItemBean();
                articleItemBean.setType(0);
                articleItemBean.setTagBeanList(mTagBeanList);
                list.add(0, articleItemBean);
            }
            mAdapter.setData(list);
            // Later pages are appended until the next pull-down sets the flag again.
            isRefreshView = false;
        } else {
            mAdapter.addData(list);
        }
    }

    @Override
    public int getViewType() {
        return mType;
    }

    /**
     * Exposes the replace-or-append state through the view contract.
     */
    @Override
    public boolean isRefreshView() {
        return isRefreshView;
    }

    /**
     * 设置没有更多数据
     */
    @Override
    public void setNoMoreData(int page) {
        // Page 1 means nothing to show: the list is hidden and the empty layout is shown. Any
        // later page only shows a toast. Load-more is switched off in every case, even when
        // detached.
        if (getContext() != null) {
            if (page == 1) {    //显示空布局
                mContentRecyclerView.setVisibility(View.GONE);
                mXrfArticle.enableEmptyView(true);
            } else {
                ToastUtils.makeText(getContext().getApplicationContext(), "没有更多数据了");
            }
        }
        mXrfArticle.setLoadComplete(true);
    }

    /**
     * Event Bus 处理EventShare事件
     */
    @Override
    public void handleFavEvent(EventShare eventShare) {
        // Takes the first item whose non-null id equals the event id, copies the event's count and
        // like state into it, and refreshes that row only.
        if (mAdapter != null && mAdapter.getItems().size() > 0) {
            int index = 0;
            List<ArticleItemBean> items = mAdapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId() != null && items.get(i).getId().equals(eventShare.getId())) {
                    items.get(i).setLike(eventShare.getNum());
                    items.get(i).setIslike(eventShare.getIsLike());
                    LogUtils.debugInfo("http event bus 找到更新的位置了 = " + i + "  num=" + items.get(i).getLike());
                    index = i;
                    break;
                }
            }
            //刷新对应的条目
            mAdapter.notifyItemChanged(index);
        }
    }
}
