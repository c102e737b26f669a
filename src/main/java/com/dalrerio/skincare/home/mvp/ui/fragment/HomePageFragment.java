/*
 * Home tab that shows a web page and opens a chat with a consultant. initData asks the presenter
 * for the home index, and the presenter answers through showHomeIndex. That method stores the
 * HomeIndexBean, shares it through HomeBeanManager and loads its appH5 URL into the WebView, but
 * only for the first non-empty URL. The WebView client shows the ProgresDialog when a page starts
 * and hides it when the page finishes or reaches 100% progress. The free-message button reads the
 * stored bean to find the consultant, so until an index has arrived a logged-in user only gets a
 * wait message.
 */
package com.dalrerio.skincare.home.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.dalrerio.skincare.commonres.dialog.ProgresDialog;
import com.dalrerio.skincare.commonres.utils.DialogUtils;
import com.dalrerio.skincare.commonres.widget.AnimTextView;
import com.dalrerio.skincare.commonsdk.bean.HomeIndexBean;
import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.dalrerio.skincare.commonsdk.manager.HomeBeanManager;
import com.dalrerio.skincare.commonsdk.manager.LoginManager;
import com.dalrerio.skincare.commonsdk.manager.UserInfoManager;
import com.dalrerio.skincare.commonsdk.utils.ButtonClickUtils;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.commonservice.home.HomeMessageBean;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.di.component.DaggerHomePageComponent;
import com.dalrerio.skincare.home.mvp.contract.HomePageContract;
import com.dalrerio.skincare.home.mvp.presenter.HomePagePresenter;
import com.dalrerio.skincare.home.mvp.ui.activity.HomeActivity;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment<HomePagePresenter> implements HomePageContract.View {
    /**
     * Progress dialog for page loads. It is created in initData only when an activity is attached,
     * so it can still be null before that.
     */
    private Dialog mDialog;
    private AnimTextView mTvGetFreeMsg;
    private WebView mWebView;
    private WebChromeClient webChromeClient;
    private WebViewClient webViewClient;
    /**
     * Latest home index from the presenter. It stays null until showHomeIndex receives a non-null
     * bean, and the chat button reads the consultant from it.
     */
    private HomeIndexBean mHomeBean;
    /**
     * Cleared only once a non-empty appH5 URL is loaded; an empty URL leaves it true, so a later
     * response can still load the page.
     */
    private boolean reload=true;//判断首页第一次加载，之后不重新刷新数据

    public static HomePageFragment newInstance() {
        HomePageFragment fragment = new HomePageFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view; inject fills the presenter
        // field used by initData, setData and reloadHomeIndex.
        DaggerHomePageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view=inflater.inflate(R.layout.home_fragment_home_page, container, false);
        // Finds the views and configures the WebView before the view is returned, so setListener
        // and showHomeIndex can use them.
        initPageView(view);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if(getActivity()!=null) {
            mDialog = new ProgresDialog(getActivity());
        }
        // The result comes back through showHomeIndex.
        if (mPresenter!=null) {
            mPresenter.loadHomeIndex();
        }
        // Uses mTvGetFreeMsg from initPageView, so initView must have run before this.
        setListener();
    }


    private void initPageView(View view){
        mTvGetFreeMsg=view.findViewById(R.id.tv_get_free_msg);
        mWebView=view.findViewById(R.id.home_webview);
        initWebView();
    }

    @Override
    public void setData(@Nullable Object data) {
        // Only the string "home" triggers a refresh; other data, including null, is ignored.
        // Because reload is already false after the first page load, a refresh updates mHomeBean
        // but does not reload the web page.
        if(data instanceof String){
            if(((String) data).equals("home")){
                if (mPresenter!=null) {
                    mPresenter.loadHomeIndex();
                }
            }
        }
    }

    @Override
    public void showLoading() {
        DialogUtils.safeShow(getActivity(),mDialog);
    }

    @Override
    public void hideLoading() {
        DialogUtils.safeDismiss(getActivity(),mDialog);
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab is hidden, the dialog is cancelled and dismissed so it does not stay over
        // whatever is shown next.
        if(hidden){
            mDialog.cancel();
            DialogUtils.safeDismiss(getActivity(),mDialog);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these fields, and detaching the client from the WebView below, keeps page
        // callbacks that call showLoading or hideLoading from reaching this fragment after
        // destruction.
        webChromeClient = null;
        webViewClient = null;
        if(mDialog!=null){
            DialogUtils.safeDismiss(getActivity(),mDialog);
            mDialog.cancel();
            mDialog=null;
        }
        if (mWebView != null) {
            try {
                // Loading is stopped and child views are removed before destroy. mWebView is set
                // to null so that a later showHomeIndex skips loading.
                mWebView.stopLoading();
                mWebView.removeAllViewsInLayout();
                mWebView.removeAllViews();
                mWebView.setWebViewClient(null);
                mWebView.destroy();
                mWebView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setListener(){
        // Checks run in order: double-tap guard, app login, consultant data, self-chat and IM
        // login. Each failure returns early, and the chat opens only when all of them pass.
        mTvGetFreeMsg.setOnClickListener(v -> {
            if (!ButtonClickUtils.isFastDoubleClick()) {
                // A guest is sent to HomeActivity's oneLogin; if the host is another activity, the
                // tap just returns.
                if (!UserInfoManager.getInstance().isLogin(getContext())&&getActivity()!=null){
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).oneLogin();
                    }
                    return;
                }
                // The negation covers the whole || expression. So when a context is present, this
                // shows a toast and returns unless mHomeBean has a customer-service entry whose id
                // is 0 or more.
                if(!(mHomeBean!=null&&mHomeBean.getCustomerService()!=null&&mHomeBean.getCustomerService().getId()>=0||getContext()==null)){
                    ToastUtils.makeText(getContext().getApplicationContext(), "正在为您联系咨询师请稍等");
                    return;
                }
                // The consultant's phone is used as the IM account both for the self-chat check
                // and for the session.
                String faccid=mHomeBean.getCustomerService().getPhone();
                UserInfoBean userInfoBean=UserInfoManager.getInstance().getUserInfo(getContext());
                if(userInfoBean!=null&&userInfoBean.getImAccId().equals(faccid)){
                    ToastUtils.makeText(getContext(), "不能跟自己聊天");
                    return;
                }
                // If IM is not logged in yet, login is started and the tap ends with a wait
                // message; the user must tap again once login completes.
                if(!LoginManager.getInstance().isIMLogin()&&userInfoBean!=null&&getContext()!=null){
                    LoginManager.getInstance().loginIM(userInfoBean.getImAccId(),userInfoBean.getToken());
                    ToastUtils.makeText(getContext().getApplicationContext(), "正在为您联系咨询师请稍等");
                    return;
                }
                if(mHomeBean.getCustomerService()==null){
                    return;
                }
                try {
                    // Example: an id of 42 becomes the string "42".
                    String teacherId = mHomeBean.getCustomerService().getId() + "";

                    /* *
                     * 设置聊天窗口的咨询师信息，通过HomeMessageBean传参
                     */
                    HomeMessageBean messageBean = new HomeMessageBean();
                    messageBean.setNickname(mHomeBean.getCustomerService().getNickname());
                    messageBean.setIdentity(mHomeBean.getCustomerService().getIdentity());
                    messageBean.setTeacherId(teacherId);
                    messageBean.setWelcome(mHomeBean.getCustomerService().getWelcome());
                    messageBean.setTeacherAvatar(mHomeBean.getCustomerService().getAvatar());
                    if (userInfoBean!=null) {
                        messageBean.setUserAvatar(userInfoBean.getAvatar());
                    }

                    // 启动P2P询盘界面
                    NimUIKit.startP2PSession(getActivity(),faccid , null, messageBean);

                    // 清除消息通知
                    NIMClient.getService(MsgService.class)
                            .clearAllUnreadCount();
                } catch (Exception e) {
                    // Any exception while building the bean or opening the session is printed, and
                    // the tap ends without feedback.
                    e.printStackTrace();
                }
            }
        });
    }

    private void initWebView() {
        // Ties the progress dialog to page loads and decides which URLs this WebView loads itself.
        webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoading();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hit = view.getHitTestResult();
                LogUtils.debugInfo("homePage","url = "+url);
                // An empty URL goes to the default handling.
                if (TextUtils.isEmpty(url)) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                String scheme = Uri.parse(url).getScheme();
                // Returning true for file URLs means the WebView loads nothing for them.
                if ("file".equalsIgnoreCase(scheme)) {
                    return true;
                }
                boolean isWebUrl = "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
                // An http or https URL with no hit-test result is loaded into this same WebView by
                // hand. Any other case, such as a result being present or a different scheme, uses
                // the default behaviour.
                if (hit == null&&isWebUrl) {
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onProgressChanged also hides the dialog at 100%, so it can be dismissed twice
                // for one page.
                hideLoading();
                super.onPageFinished(view, url);
            }

        };
        mWebView.setWebViewClient(webViewClient);
        webChromeClient = new WebChromeClient() {
            @Override
            public void onHideCustomView() {
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(null, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            /* 加载完成，隐藏加载框 */
                if (newProgress == 100) {
                    hideLoading();
                }
                super.onProgressChanged(view, newProgress);
            }
        };
        mWebView.setWebChromeClient(webChromeClient);
        // Zoom is enabled here but turned off again further down; because the later calls win, the
        // page ends with zoom and zoom controls off.
        WebSettings settings = mWebView.getSettings();
        /* 允许访问文件，窄列布局 */
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        /* 支持缩放 */
        settings.setSupportZoom(true);
        /* 内置缩放控件 */
        settings.setBuiltInZoomControls(true);
        /* 使用宽视口 */
        settings.setUseWideViewPort(true);
        /* 不支持多窗口 */
        settings.setSupportMultipleWindows(false);
        /* 开启应用缓存 */
        settings.setAppCacheEnabled(true);
        /* 内容缩放至屏幕大小 */
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        /* DOM存储 */
        settings.setDomStorageEnabled(true);
        /**
         * 支持Js
         * */
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        //关闭WebView自带的缩放控件
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, compatibility mode lets an https page load some http content
            // instead of blocking all of it.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //插件按需加载
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

    }

    @Override
    public void showHomeIndex(HomeIndexBean homeBean) {
        // A null bean is ignored, and the previous mHomeBean stays in place.
        if(homeBean!=null){
            mHomeBean=homeBean;
            if(getActivity()!=null) {
                // The store is given the application context rather than the activity.
                HomeBeanManager.getInstance().setHomeBean(getActivity().getApplicationContext(), homeBean);
            }
            if(reload) {
                if (mWebView != null) {
                    if (!TextUtils.isEmpty(homeBean.getAppH5())) {
                        mWebView.loadUrl(homeBean.getAppH5());
                        reload=false;
                    }
                }
            }
        }
    }

    /**
     * Same request as initData; its result only refreshes the stored bean, unless no page has been
     * loaded yet.
     */
    @Override
    public void reloadHomeIndex() {
        if (mPresenter!=null) {
            mPresenter.loadHomeIndex();
        }
    }
}
