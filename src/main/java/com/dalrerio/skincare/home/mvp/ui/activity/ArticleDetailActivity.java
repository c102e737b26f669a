/*
 * Shows one article: its H5 page in a web view above a pull-to-refresh comment list, with share,
 * like and comment counters and a button that opens a chat with customer service. The article
 * arrives as a Parcelable extra. setArticleDetail copies its counts into the views, keeps its URL
 * for the web view and asks the presenter for comments. The presenter answers through
 * showArticleComment, setNoMoreData, showUserLike and hideLoading. Likes are applied to the local
 * beans and views first, then sent to the presenter, and onDestroy posts a changed article like
 * state on the event bus.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.netease.nim.uikit.api.NimUIKit;
import com.dalrerio.skincare.commonres.dialog.ProgresDialog;
import com.dalrerio.skincare.commonres.utils.DialogUtils;
import com.dalrerio.skincare.commonres.widget.AnimTextView;
import com.dalrerio.skincare.commonres.widget.CommonTitleView;
import com.dalrerio.skincare.commonres.widget.X5WebView;
import com.dalrerio.skincare.commonsdk.base.BaseActivity;
import com.dalrerio.skincare.commonsdk.bean.HomeIndexBean;
import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.dalrerio.skincare.commonsdk.manager.HomeBeanManager;
import com.dalrerio.skincare.commonsdk.manager.LoginManager;
import com.dalrerio.skincare.commonsdk.manager.UserInfoManager;
import com.dalrerio.skincare.commonsdk.utils.ButtonClickUtils;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.commonservice.home.HomeMessageBean;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.di.component.DaggerArticleDetailComponent;
import com.dalrerio.skincare.home.eventbus.EventShare;
import com.dalrerio.skincare.home.mvp.contract.ArticleDetailContract;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleCommentBean;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;
import com.dalrerio.skincare.home.mvp.presenter.ArticleDetailPresenter;
import com.dalrerio.skincare.home.mvp.ui.adapter.ArticleDetailAdapter;
import com.dalrerio.skincare.home.utils.OneLoginAuthUtils;
import com.dalrerio.skincare.home.utils.OneLoginSuccess;
import com.dalrerio.skincare.home.utils.ShareUtils;
import com.dalrerio.skincare.home.widget.KeyMapDialog;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailActivity extends BaseActivity<ArticleDetailPresenter> implements ArticleDetailContract.View {

    private static final String TAG = "ArticleDetail";
    private Dialog mDialog;
    private CommonTitleView mTvArticleTitle;
    private RecyclerView mRvArticle;
    private LinearLayout mLlyShare;
    private LinearLayout mLlyComment;
    private LinearLayout mLlyFav;
    private TextView mTvShareNum;
    private TextView mTvCommentNum;
    private ImageView mIvFav;
    private TextView mTvFavNum;
    private AnimTextView mTvGetFreeMsg;
    private X5WebView mWebviewArticle;
    private ArticleDetailAdapter detailAdapter;
    private TextView mEditComment;
    private KeyMapDialog keyDialog;
    /**
     * Article from the intent. It stays null when the extra is missing, and then the like and
     * share actions do nothing and submitted comments are not sent.
     */
    private ArticleItemBean itemBean;
    private LinearLayout mLlyShareComment;
    private TextView mTvNumComment;
    private ImageView mIvFavComment;
    private TextView mTvFavNumComment;
    private XRefreshView mXrfArticleDetail;
    /**
     * True while a pull-down refresh is pending. showArticleComment reads it to replace rather
     * than append the list, then clears it.
     */
    private boolean isRefreshView;
    private TextView mTvEmptyComment;
    /**
     * Like state at opening. onDestroy compares it with the current state to decide whether to
     * post an EventShare.
     */
    private int oldIsLike;
    private HomeIndexBean mHomeBean;
    /**
     * Stays empty when no article extra is given, so the web view then loads an empty URL.
     */
    private String mHomeUrl = "";
    private WebChromeClient webChromeClient;
    private WebViewClient webViewClient;
    /**
     * Stays empty without an article, and refresh and load-more then request comments for an empty
     * id.
     */
    private String articleId = "";
    /**
     * Holds the latest one-login callback. Each oneLogin call replaces it and onDestroy clears it.
     */
    private OneLoginSuccess oneLoginSuccess;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component from the app component and this view, then injects it,
        // which sets mPresenter. Other methods check mPresenter for null before using it.
        DaggerArticleDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource for the screen; every id looked up in initView comes from it.
        return R.layout.home_activity_article_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: initView fills the view fields that every later step dereferences, and
        // setArticleDetail must run before initWebView because it sets mHomeUrl, which initWebView
        // loads.
        initView();
        setListener();
        setArticleDetail();
        initTitle();
        initRecyclerView();
        initWebView();
        initXrfView();
    }

    private void setArticleDetail() {


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            itemBean = extras.getParcelable("article_detail");
            if (itemBean != null) {
                mHomeUrl = itemBean.getWebUrlH5();
                mTvShareNum.setText(String.valueOf(itemBean.getShare()));
                mTvCommentNum.setText(String.valueOf(itemBean.getView()));
                // Any islike value other than 1 shows the heart as selected, in both the bottom
                // bar and the comment bar.
                boolean iSelect = itemBean.getIslike() != 1;
                mIvFav.setSelected(iSelect);
                mIvFavComment.setSelected(iSelect);
                if (iSelect) {
                    // A selected article with a like count of "0" is shown as "1". The bean itself
                    // is changed, so later toggles count from 1.
                    if (itemBean.getLike().equals("0")) {
                        itemBean.setLike("1");
                    }
                }
                oldIsLike = itemBean.getIslike();
                mTvFavNum.setText(String.valueOf(itemBean.getLike()));
                mTvNumComment.setText(String.valueOf(itemBean.getView()));
                mTvFavNumComment.setText(String.valueOf(itemBean.getLike()));
                // The first comment request and articleId are both skipped when the presenter is
                // absent.
                if (mPresenter != null) {
                    mPresenter.getArticleComment(itemBean.getId());
                    articleId = itemBean.getId();
                }
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more states, so the indicator stops whichever request
        // finished.
        mXrfArticleDetail.stopRefresh(true);
        mXrfArticleDetail.stopLoadMore();
    }

    private void showMyDialog() {
        // Progress dialog for page loads: onPageStarted shows it, and progress 100 and onDestroy
        // hide it.
        DialogUtils.safeShow(this, mDialog);
    }

    private void hideMyDialog() {
        DialogUtils.safeDismiss(this, mDialog);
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

    private void initView() {
        mDialog = new ProgresDialog(this);
        mTvArticleTitle = findViewById(R.id.tv_article_title);
        mRvArticle = findViewById(R.id.rv_article);
        mWebviewArticle = (X5WebView) findViewById(R.id.webview_article);
        mLlyShare = findViewById(R.id.lly_share);
        mTvShareNum = findViewById(R.id.tv_share_num);
        mLlyComment = findViewById(R.id.lly_comment);
        mTvCommentNum = findViewById(R.id.tv_comment_num);
        mLlyFav = findViewById(R.id.lly_fav);
        mIvFav = findViewById(R.id.iv_fav);
        mTvFavNum = findViewById(R.id.tv_fav_num);
        mTvGetFreeMsg = findViewById(R.id.tv_get_free_msg);
        mEditComment = findViewById(R.id.edit_comment);
        mLlyShareComment = findViewById(R.id.lly_share_comment);
        mTvNumComment = findViewById(R.id.tv_num_comment);
        mIvFavComment = findViewById(R.id.iv_fav_comment);
        mTvFavNumComment = findViewById(R.id.tv_fav_num_comment);
        mXrfArticleDetail = findViewById(R.id.xrf_article_detail);
        mTvEmptyComment = findViewById(R.id.tv_empty_comment);
    }

    private void initTitle() {
        mTvArticleTitle.setTitleName("详情");
        mTvArticleTitle.setOnTitleClick(new CommonTitleView.OnTitleClick() {
            @Override
            public void onBackClick() {
                killMyself();
            }

            @Override
            public void onCommitClick() {

            }
        });
    }

    private void initXrfView() {
        // Both pulls are enabled. Pull-up loads more only on release, not automatically when the
        // bottom is reached.
        mXrfArticleDetail.setPullLoadEnable(true);
        mXrfArticleDetail.setPullRefreshEnable(true);
        //滑动到底部自动加载更多
        mXrfArticleDetail.setAutoLoadMore(false);
        mXrfArticleDetail.enableReleaseToLoadMore(true);
        //recyclerView滚动到顶部或底部可以继续拖拽
        mXrfArticleDetail.enableRecyclerViewPullUp(true);
        //是否可以在加载完成后上拉
        mXrfArticleDetail.enablePullUpWhenLoadCompleted(true);
        //提前多少个item
        mXrfArticleDetail.setPreLoadCount(1);
        mXrfArticleDetail.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh sets isRefreshView so the result replaces the list, while load-more
                // leaves it false so results are appended. Both pass the same id and no page
                // number.
                if (mPresenter != null) {
                    isRefreshView = true;
                    mPresenter.getArticleComment(articleId);
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (mPresenter != null) {
                    mPresenter.getArticleComment(articleId);
                }
            }

            @Override
            public void onRelease(float direction) {

            }
        });
    }

    private void initRecyclerView() {
        // The list starts empty and showArticleComment fills it. Nested scrolling is off for the
        // RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRvArticle.setLayoutManager(manager);
        mRvArticle.setHasFixedSize(true);
        mRvArticle.setNestedScrollingEnabled(false);
        mRvArticle.setLayoutManager(manager);
        detailAdapter = new ArticleDetailAdapter(getEmptyList());
        mRvArticle.setAdapter(detailAdapter);
        // Only clicks on a comment's like icon (iv_fav) act, and position indexes the adapter's
        // current list.
        detailAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            LogUtils.debugInfo("articleDetail", "view = " + view.getId() + " position = " + position);
            // 点击的是收藏的按钮
            if (view.getId() == R.id.iv_fav) {
                if (mPresenter != null && detailAdapter.getInfos() != null) {
                    ArticleCommentBean commentBean = detailAdapter.getInfos().get(position);
                    //点赞 未选中 -->选中
                    int operation = 1;
                    if (commentBean.getIslike() == 2) {
                        operation = 1;
                    } else {
                        operation = 2;
                    }
                    if (mPresenter != null) {
                        if (commentBean.getIslike() == 1) {
                            commentBean.setIslike(2);
                            try {
                                int likeNum = Math.max(Integer.parseInt(commentBean.getLike()) + 1, 0);
                                commentBean.setLike(String.valueOf(likeNum));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        } else {
                            //点赞 选中 --> 未选中
                            try {
                                int likeNum = Math.max(Integer.parseInt(commentBean.getLike()) - 1, 0);
                                commentBean.setLike(String.valueOf(likeNum));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            commentBean.setIslike(1);
                        }
                        // The change is redrawn before the request is sent, and type 2 marks a
                        // comment like. Nothing in this class rolls it back if the request fails.
                        detailAdapter.notifyDataSetChanged();
                        mPresenter.userLike(String.valueOf(commentBean.getId()), 2, operation);
                    }
                }
            }
        });
    }

    private void setListener() {
        // Home bean cached once. The chat button reads it again when it has no customer service
        // entry with a non-negative id.
        mHomeBean = HomeBeanManager.getInstance().getHomeBean(getApplicationContext());
        // Chat flow: ignore double taps, send logged-out users to one-login, require a customer
        // service entry, refuse a chat with the user's own IM account, and start the IM login
        // first if needed.
        mTvGetFreeMsg.setOnClickListener(v -> {
            if (ButtonClickUtils.isFastDoubleClick()) return;

            if (!UserInfoManager.getInstance().isLogin(getApplicationContext())) {
                oneLogin();
                return;
            }
            if (mHomeBean == null || mHomeBean.getCustomerService() == null || mHomeBean.getCustomerService().getId() < 0) {
                mHomeBean = HomeBeanManager.getInstance().getHomeBean(getApplicationContext());
            }
            if (mHomeBean == null || mHomeBean.getCustomerService() == null || mHomeBean.getCustomerService().getId() < 0) {
                ToastUtils.makeText(getApplicationContext(), "正在为您联系咨询师请稍等");
                return;
            }
            // The customer service phone serves as the chat peer's IM account and is compared with
            // the user's IM account id.
            String teacherAccid = mHomeBean.getCustomerService().getPhone();
            UserInfoBean userInfoBean = UserInfoManager.getInstance().getUserInfo(getApplicationContext());
            if (userInfoBean != null && userInfoBean.getImAccId().equals(teacherAccid)) {
                ToastUtils.makeText(getApplicationContext(), "不能跟自己聊天");
                return;
            }
            // When IM is offline and user info exists, the tap only starts the IM login and asks
            // the user to wait. With no user info, the flow goes on to open the session.
            if (!LoginManager.getInstance().isIMLogin()) {
                //IM未登录,重新登录
                if (userInfoBean != null) {
                    LoginManager.getInstance().loginIM(userInfoBean.getImAccId(), userInfoBean.getToken());
                    ToastUtils.makeText(getApplicationContext(), "正在为您联系咨询师请稍等");
                    return;
                }
            }
            try {
                // The message bean carries the customer service profile and the user's avatar into
                // the P2P session. Any exception while building or starting it is only printed.
                String teacherId = mHomeBean.getCustomerService().getId() + "";
                HomeMessageBean messageBean = new HomeMessageBean();
                messageBean.setNickname(mHomeBean.getCustomerService().getNickname());
                messageBean.setIdentity(mHomeBean.getCustomerService().getIdentity());
                messageBean.setTeacherId(teacherId);
                messageBean.setWelcome(mHomeBean.getCustomerService().getWelcome());
                messageBean.setTeacherAvatar(mHomeBean.getCustomerService().getAvatar());
                if (userInfoBean != null) {
                    messageBean.setUserAvatar(userInfoBean.getAvatar());
                }
                NimUIKit.startP2PSession(ArticleDetailActivity.this, teacherAccid, null, messageBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mLlyFav.setOnClickListener(v -> {
            articleLike();
        });
        mIvFavComment.setOnClickListener(v -> {
            articleLike();
        });
        mEditComment.setOnClickListener(v -> {
            // The comment dialog is built once and reused. Its callback posts the text for the
            // current article and then dismisses, even when nothing was sent.
            if (keyDialog == null) {
                keyDialog = new KeyMapDialog(editText -> {
                    if (mPresenter != null && itemBean != null) {
                        mPresenter.articleCommitComment(itemBean.getId(), editText);
                    }
                    keyDialog.dismiss();
                });
            }
            keyDialog.showNow(getSupportFragmentManager(), "dialog");
        });
        mLlyShare.setOnClickListener(v -> {
            shareArticle();
        });
        mLlyShareComment.setOnClickListener(v -> {
            shareArticle();
        });
    }

    private void shareArticle() {

        if (ButtonClickUtils.isFastDoubleClick()) return;
        if (itemBean != null) {
            // The share image is the first thumbnail, or an empty string when the list is null or
            // empty.
            ShareUtils.shareArticle(this, itemBean.getWebUrlH5(),
                    itemBean.getTitle(),
                    itemBean.getThumbnail() != null && itemBean.getThumbnail().size() > 0 ?
                            itemBean.getThumbnail().get(0) : "");
        }
    }

    private void articleLike() {
        if (itemBean != null) {
            //点赞 未选中 -->选中
            int operation = 1;
            if (itemBean.getIslike() == 2) {
                operation = 1;
            } else {
                operation = 2;
            }
            if (itemBean.getIslike() == 1) {
                itemBean.setIslike(2);
                try {
                    int likeNum = Math.max(Integer.parseInt(itemBean.getLike()) + 1, 0);
                    itemBean.setLike(String.valueOf(likeNum));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //点赞 选中 --> 未选中
                try {
                    int likeNum = Math.max(Integer.parseInt(itemBean.getLike()) - 1, 0);
                    itemBean.setLike(String.valueOf(likeNum));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                itemBean.setIslike(1);
            }
            // Both icons and both counters are refreshed from the bean so the two bars agree, and
            // type 1 marks an article like.
            boolean iSelect = itemBean.getIslike() != 1;
            mIvFav.setSelected(iSelect);
            mIvFavComment.setSelected(iSelect);
            mTvFavNum.setText(String.valueOf(itemBean.getLike()));
            mTvFavNumComment.setText(String.valueOf(itemBean.getLike()));
            if (mPresenter != null) {
                mPresenter.userLike(String.valueOf(itemBean.getId()), 1, operation);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down first. Then the comment dialog is dismissed, and any exception
        // from that dismissal is printed rather than thrown.
        destroyWebView();
        super.onDestroy();
        try {
            if (keyDialog != null) {
                keyDialog.dismiss();
                keyDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts an EventShare of type 1 with the new state and count only when the state differs
        // from oldIsLike, so liking and unliking again posts nothing.
        if (itemBean != null && oldIsLike != itemBean.getIslike()) {
            EventShare eventShare = new EventShare();
            eventShare.setType(1);
            eventShare.setId(itemBean.getId());
            eventShare.setIsLike(itemBean.getIslike());
            eventShare.setNum(itemBean.getLike());
            EventBusManager.getInstance().post(eventShare);
        }
        if (oneLoginSuccess != null) {
            oneLoginSuccess = null;
        }
        hideMyDialog();
    }

    /**
     * Detaches the web view from its parent, stops loading, drops its children and callbacks,
     * destroys it and nulls the field. A second call therefore returns at the null check, and
     * exceptions are printed.
     */
    private void destroyWebView() {
        try {
            if (mWebviewArticle == null) {
                return;
            }
            ViewParent parent = mWebviewArticle.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebviewArticle);
            }
            mWebviewArticle.stopLoading();
            mWebviewArticle.removeAllViewsInLayout();
            mWebviewArticle.removeAllViews();

            mWebviewArticle.setWebViewClient(null);
            mWebviewArticle.setWebChromeClient(null);
            mWebviewArticle.setDownloadListener(null);

            webChromeClient = null;
            webViewClient = null;
            mWebviewArticle.destroy();
            mWebviewArticle = null;
            LogUtils.debugInfo("ArticleDetailAdapter", "destroyWebView");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<ArticleCommentBean> getEmptyList() {
        return new ArrayList<>();
    }


    private void initWebView() {
        webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showMyDialog();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 仅在无点击目标时自行加载 http/https/file 链接
                boolean isProtocol = true;
                // The view loads the URL itself only when it is non-empty, contains http:, https:
                // or file: anywhere, and no hit test result is reported. Otherwise, for example
                // with a tel: URL, the default handling decides.
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                LogUtils.debugInfo("homePage", "url = " + url);
                if (url.contains("https:") || url.contains("http:") || url.contains("file:")) {
                    isProtocol = true;
                } else {
                    isProtocol = false;
                }
                if (!TextUtils.isEmpty(url) && hitTestResult == null && isProtocol) {
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }
        };
        mWebviewArticle.setWebViewClient(webViewClient);
        webChromeClient = new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsConfirm(webView, url, message, jsResult);
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsAlert(null, url, message, jsResult);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The dialog is hidden only at 100 percent. A load that never reaches 100 keeps it
                // up until onDestroy.
                if (newProgress == 100) {
                    hideMyDialog();
                }
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onHideCustomView() {
            }
        };
        mWebviewArticle.setWebChromeClient(webChromeClient);
        mWebviewArticle.loadUrl(mHomeUrl);
    }

    @Override
    public void showArticleComment(List<ArticleCommentBean> list) {
        // A null or empty list changes nothing here. On refresh, setLoadComplete(false) re-enables
        // load-more after an earlier end of data and the list is replaced; otherwise the page is
        // appended.
        if (list != null && list.size() > 0 && detailAdapter != null) {
            if (mTvEmptyComment.getVisibility() == View.VISIBLE) {
                mTvEmptyComment.setVisibility(View.GONE);
            }
            if (isRefreshView()) {
                isRefreshView = false;
                mXrfArticleDetail.setLoadComplete(false);
                detailAdapter.setList(list);
            } else {
                detailAdapter.addList(list);
            }
        }
    }

    @Override
    public boolean isRefreshView() {
        return isRefreshView;
    }

    @Override
    public void setNoMoreData(int page) {
        // Page 1 shows the empty-comment text. Any later page shows a "no more comments" toast.
        // Both stop further loading.
        if (page == 1) {
            mTvEmptyComment.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.makeText(getApplicationContext(), "没有更多评论了");
        }
        mXrfArticleDetail.setLoadComplete(true);
    }

    @Override
    public void showUserLike(int type) {
        // Type 2 is a comment like, matching the type sent from the list; any other type is logged
        // as an article like.
        if (type == 2) {
            LogUtils.debugInfo(TAG, "评论点赞成功");
        } else {
            LogUtils.debugInfo(TAG, "文章点赞成功");
        }
    }

    public void oneLogin() {
        // Each call makes a fresh callback. Code 6000 with a presenter passes the token on, and
        // 6002 does nothing. Any other code, or 6000 with no presenter, shows a failure toast and
        // opens LoginActivity.
        oneLoginSuccess = new OneLoginSuccess() {
            @Override
            public void onResult(int code, String token, String msg) {
                if (mPresenter != null && code == 6000) {
                    mPresenter.oneLogin(token);
                } else if (code != 6002) {
                    ToastUtils.makeText(getApplicationContext(), "一键登录失败,请选择其他方式");
                    ArmsUtils.startActivity(ArticleDetailActivity.this, LoginActivity.class);
                }
            }
        };
        OneLoginAuthUtils.OneLoginAuth(this, oneLoginSuccess);
    }

}
