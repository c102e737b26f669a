/*
 * Shows the articles that match a keyword and tag ids taken from intent extras, in a list with
 * pull-to-refresh and load-more. initData finds the views and builds the adapter and refresh
 * listener, then asks the presenter for the first page. Results come back through showFindList,
 * and setNoMoreData is called when a page is empty. The isRefreshView flag is shared by the
 * refresh listener and showFindList, and it decides whether a result replaces or extends the list.
 * Item taps open the detail page, share, or send a like to the presenter, and handleFavEvent
 * writes like changes back into the shown items.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.andview.refreshview.XRefreshView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.dalrerio.skincare.commonres.widget.CommonTitleView;
import com.dalrerio.skincare.commonsdk.base.BaseActivity;
import com.dalrerio.skincare.commonsdk.utils.ButtonClickUtils;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.di.component.DaggerArticleListComponent;
import com.dalrerio.skincare.home.eventbus.EventShare;
import com.dalrerio.skincare.home.mvp.contract.ArticleListContract;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;
import com.dalrerio.skincare.home.mvp.presenter.ArticleListPresenter;
import com.dalrerio.skincare.home.mvp.ui.adapter.FindPageMultiAdapter;
import com.dalrerio.skincare.home.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表页
 */
public class ArticleListActivity extends BaseActivity<ArticleListPresenter> implements ArticleListContract.View {
	
	private CommonTitleView mTvArticleListTitle;
	private XRefreshView mXrfArticleList;
	private RecyclerView mRvArticleList;
	
	/**
	 * Starts true so the first result replaces the adapter's empty list; a pull-down sets it back
	 * to true, and showFindList clears it after each replace.
	 */
	private boolean isRefreshView = true;
	private FindPageMultiAdapter mAdapter;
	/**
	 * Read from the "tags_words" extra in initData, so it can become null there; it is passed to
	 * the presenter as it is.
	 */
	private String keyWord = "";
	private String tagIds = ""; // 对应的标签ids
	private String title; // 标签title
	
	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerArticleListComponent
			.builder()
			.appComponent(appComponent)
			.view(this)
			.build()
			.inject(this);
	}
	
	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.home_activity_article_list;
	}
	
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// initView must run first, because the other two setup steps use the views it looks up.
		initView();
		initRecyclerView();
		setOnRefreshViewListener();
		tagIds = getIntent().getStringExtra("tag_id");
		title = getIntent().getStringExtra("tags_title");
		keyWord = getIntent().getStringExtra("tags_words");
		// A null tag id is turned into "" before each request, and the title falls back to "" in
		// the same way.
		if (mPresenter != null) {
			if (tagIds == null) {
				tagIds = "";
			}
			mPresenter.getFindList(keyWord, tagIds);
		}
		mTvArticleListTitle.setTitleName(title != null ? title : "");
	}
	
	@Override
	public void showLoading() {
	
	}
	
	@Override
	public void hideLoading() {
		// Both indicators are stopped because the same request serves a pull-down refresh and a
		// load-more.
		mXrfArticleList.stopRefresh();
		mXrfArticleList.stopLoadMore();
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
	
	@Override
	public void showFindList(List<ArticleItemBean> articleItemList) {
		// An empty first page hid the list behind the empty layout, so the next data shows the
		// list again.
		if (mRvArticleList.getVisibility() == View.GONE) {
			mRvArticleList.setVisibility(View.VISIBLE);
			mXrfArticleList.enableEmptyView(false);
		}
		if (articleItemList == null) {
			articleItemList = new ArrayList<>();
		}
		// A refresh replaces the items and re-enables load-more, which an earlier setNoMoreData
		// may have marked complete; later results are appended.
		if (isRefreshView) {
			mXrfArticleList.setLoadComplete(false);
			mAdapter.setData(articleItemList);
			isRefreshView = false;
		} else {
			mAdapter.addData(articleItemList);
		}
	}
	
	@Override
	public boolean isRefreshView() {
		return isRefreshView;
	}
	
	@Override
	public void setNoMoreData(int page) {
		// Page 1 hides the list and shows the empty layout; any later page only shows a
		// toast. Load-more is marked complete in both cases.
		if (page == 1) {
			mRvArticleList.setVisibility(View.GONE);
			mXrfArticleList.enableEmptyView(true);
		} else {
			ToastUtils.makeText(getApplicationContext(), "没有更多数据了");
		}
		mXrfArticleList.setLoadComplete(true);
	}
	
	private void initRecyclerView() {
		mRvArticleList.setFocusable(false);
		mRvArticleList.setNestedScrollingEnabled(true);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		mRvArticleList.setLayoutManager(linearLayoutManager);
		// The adapter has to exist before setAdapter receives it.
		initAdapter();
		mRvArticleList.setAdapter(mAdapter);
	}
	
	private void initAdapter() {
		mAdapter = new FindPageMultiAdapter(new ArrayList<>());
		mAdapter.setOnItemClickListener(new FindPageMultiAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int type, ArticleItemBean itemBean, int position) {
				// A second quick tap is ignored, so one tap opens one detail page.
				if (ButtonClickUtils.isFastDoubleClick()) {
					return;
				}
				Intent intent = new Intent(ArticleListActivity.this, ArticleDetailActivity.class);
				intent.putExtra("article_detail", itemBean);
				ArmsUtils.startActivity(intent);
			}
			
			@Override
			public void onArticleShareClick(String articleUrl, String title, String imageUrl) {
				ShareUtils.shareArticle(ArticleListActivity.this, articleUrl, title, imageUrl);
			}
			
			@Override
			public void onFavClick(String id, int action) {
				if (mPresenter != null) {
					// Passes the article id and the action through, with a fixed 1.
					mPresenter.userLike(id, 1, action);
				}
			}
		});
	}
	
	private void setOnRefreshViewListener() {
		mXrfArticleList.setPullLoadEnable(true);
		mXrfArticleList.setPullRefreshEnable(true);
		mXrfArticleList.setSilenceLoadMore(true);
		mXrfArticleList.setMoveForHorizontal(true);
		mXrfArticleList.setPreLoadCount(1);
		mXrfArticleList.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onRefresh(boolean isPullDown) {
				if (mPresenter != null) {
					// Marks the next result as a replace; load-more leaves the flag false, so the
					// same getFindList call then appends.
					isRefreshView = true;
					if (tagIds == null) {
						tagIds = "";
					}
					mPresenter.getFindList(keyWord, tagIds);
				}
			}
			
			@Override
			public void onLoadMore(boolean isSilence) {
				if (mPresenter != null) {
					if (tagIds == null) {
						tagIds = "";
					}
					mPresenter.getFindList(keyWord, tagIds);
				}
			}
			
			@Override
			public void onRelease(float direction) {
			
			}
		});
	}
	
	private void initView() {
		mTvArticleListTitle = findViewById(R.id.tv_article_list_title);
		mXrfArticleList = findViewById(R.id.xrf_article_list);
		mRvArticleList = findViewById(R.id.tv_article_list);
		// Item changes, such as the like updates from handleFavEvent, redraw without animation.
		closeDefaultAnimator(mRvArticleList);
		// This is the layout that setNoMoreData shows for an empty first page.
		mXrfArticleList.setEmptyView(R.layout.home_list_empty);
		mTvArticleListTitle.setOnTitleClick(new CommonTitleView.OnTitleClick() {
			@Override
			public void onCommitClick() {
			
			}
			
			@Override
			public void onBackClick() {
				killMyself();
			}
		});
	}
	
	@Override
	public void handleFavEvent(EventShare eventShare) {
		//点赞状态变了
		if (mAdapter != null && mAdapter.getItems().size() > 0) {
			List<ArticleItemBean> articleItemList = mAdapter.getItems();
			int pos = 0;
			for (int i = 0; i < articleItemList.size(); i++) {
				if (articleItemList.get(i).getId() != null
					&& articleItemList.get(i).getId().equals(eventShare.getId())) {
					pos = i;
					articleItemList.get(i).setLike(eventShare.getNum());
					articleItemList.get(i).setIslike(eventShare.getIsLike());
					LogUtils.debugInfo("http event bus 找到更新的位置了 = "
						+ pos + "  num=" + articleItemList.get(i).getLike());
					break;
				}
			}
			mAdapter.notifyItemChanged(pos);
		}
	}
	
	public void closeDefaultAnimator(RecyclerView recyclerView) {
		// Zero durations make adds, moves, changes and removals apply at once; the cast relies on
		// the animator being a SimpleItemAnimator, which RecyclerView's default animator is.
		recyclerView.getItemAnimator().setAddDuration(0);
		recyclerView.getItemAnimator().setChangeDuration(0);
		recyclerView.getItemAnimator().setMoveDuration(0);
		recyclerView.getItemAnimator().setRemoveDuration(0);
		((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
	}
}
