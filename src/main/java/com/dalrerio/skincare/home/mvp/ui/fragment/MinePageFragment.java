/*
 * Drives the profile page: it shows the login-dependent header and routes taps to the message,
 * settings, about, feedback, share and customer-service actions. initView inflates the layout and
 * stores every view in fields, and initData then attaches listeners to those fields, so initView
 * must run first. The header is rebuilt from UserInfoManager on onResume, when the fragment is
 * shown again, and on setData("refresh"). The Dagger-injected presenter is used only to load the
 * avatar. Actions that need a login call HomeActivity.oneLogin() when the user is logged out, and
 * only if the host activity is a HomeActivity.
 */
package com.dalrerio.skincare.home.mvp.ui.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dalrerio.skincare.commonres.utils.DialogUtils;
import com.dalrerio.skincare.commonsdk.bean.HomeIndexBean;
import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.dalrerio.skincare.commonsdk.manager.HomeBeanManager;
import com.dalrerio.skincare.commonsdk.manager.UserInfoManager;
import com.dalrerio.skincare.commonsdk.utils.ButtonClickUtils;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.di.component.DaggerMinePageComponent;
import com.dalrerio.skincare.home.mvp.contract.MinePageContract;
import com.dalrerio.skincare.home.mvp.presenter.MinePagePresenter;
import com.dalrerio.skincare.home.mvp.ui.activity.AboutActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.FeedBackActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.HomeActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.SettingActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.SystemMessageActivity;
import com.dalrerio.skincare.home.utils.MyClipboardUtil;
import com.dalrerio.skincare.home.utils.ShareUtils;
import com.dalrerio.skincare.home.widget.KeFuDialog;

public class MinePageFragment extends BaseFragment<MinePagePresenter> implements MinePageContract.View {
    private ImageView mIvSystemMsg;
    private ImageView mIvSetting;
    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvTip;
    private RelativeLayout mRlyAbout;
    private RelativeLayout mRlyContactKf;
    private RelativeLayout mRlyFeedback;
    private RelativeLayout mRlyShareApp;
    /**
     * Created on the first tap of the customer-service row and reused after that, so its button
     * listener is attached only once.
     */
    private KeFuDialog mKeFuDialog;

    /**
     * No arguments bundle is set; all of the page's state comes from UserInfoManager and
     * HomeBeanManager.
     */
    public static MinePageFragment newInstance(){
        MinePageFragment fragment = new MinePageFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the page's Dagger component from the shared app component and this view, then
        // injects mPresenter into the base fragment.
        DaggerMinePageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view and the framework
        // attaches it to the container.
        View rootView = inflater.inflate(R.layout.home_fragment_mine_page,container,false);
        initViewPage(rootView);
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Listeners are attached here rather than in initView, and they use the fields that
        // initViewPage filled; without those fields each setOnClickListener call would throw.
        initListener();
    }

    @Override
    public void setData(@Nullable Object data) {
        // Only the exact string "refresh" rebuilds the header; null, other strings and other types
        // are ignored.
        if(data instanceof String){
            if (((String) data).equals("refresh")) {
                setUserInfoView();
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Fills every view field used by initListener and setUserInfoView; each ID must exist in
     * home_fragment_mine_page.
     */
    private void initViewPage(View rootView){
        mIvSetting = rootView.findViewById(R.id.iv_setting);
        mIvAvatar = rootView.findViewById(R.id.iv_avatar);
        mTvName = rootView.findViewById(R.id.tv_name);
        mTvTip = rootView.findViewById(R.id.tv_tip);
        mRlyAbout = rootView.findViewById(R.id.rly_about);
        mRlyContactKf = rootView.findViewById(R.id.rly_contact_kf);
        mRlyFeedback = rootView.findViewById(R.id.rly_feedback);
        mRlyShareApp = rootView.findViewById(R.id.rly_share_app);
        mIvSystemMsg = rootView.findViewById(R.id.iv_system_msg);
    }

    private void initListener() {
        // The activity check skips taps after the fragment is detached, and isFastDoubleClick
        // drops a second tap that comes in quick succession so the screen opens only once.
        mIvSystemMsg.setOnClickListener(view -> {
            if (getActivity()!=null){
                if (ButtonClickUtils.isFastDoubleClick()) return;
                    ArmsUtils.startActivity(getActivity(), SystemMessageActivity.class);
            }
        });

        mIvSetting.setOnClickListener(view -> {
            if (getActivity()!=null){
                if (ButtonClickUtils.isFastDoubleClick()) return;
                // Settings needs a login. A logged-out user whose host is not a HomeActivity gets
                // no response at all.
                if (!UserInfoManager.getInstance().isLogin(getContext())) {
                    if (getActivity() instanceof HomeActivity){
                        ((HomeActivity) getActivity()).oneLogin();
                    }
                } else {
                    ArmsUtils.startActivity(getActivity(), SettingActivity.class);
                }
            }
        });

        // The avatar and the name both go through gotoLogin, so a tap does nothing once the user
        // is logged in.
        mIvAvatar.setOnClickListener(view -> {
            if (getActivity()!=null){
                if (ButtonClickUtils.isFastDoubleClick()) return;
                gotoLogin();
            }
        });

        mTvName.setOnClickListener(view -> {
            if (getActivity()!=null){
                if (ButtonClickUtils.isFastDoubleClick()) return;
                gotoLogin();
            }
        });

        mRlyAbout.setOnClickListener(view -> {
            if (getActivity()!=null){
                if (ButtonClickUtils.isFastDoubleClick()) return;
                ArmsUtils.startActivity(getActivity(), AboutActivity.class);
            }
        });

        // Uses the same login gate as the settings icon.
        mRlyFeedback.setOnClickListener(view -> {
            if (getActivity()!=null){
                if (ButtonClickUtils.isFastDoubleClick()) return;
                if (!UserInfoManager.getInstance().isLogin(getContext())) {
                    if (getActivity() instanceof HomeActivity){
                        ((HomeActivity) getActivity()).oneLogin();
                    }
                } else {
                    ArmsUtils.startActivity(getActivity(), FeedBackActivity.class);
                }
            }
        });

        // The share callbacks only write debug logs, so a share that succeeds, fails or is
        // cancelled leaves the page unchanged.
        mRlyShareApp.setOnClickListener(view -> { //分享app
            if (getActivity() == null) {
                return;
            }
            ShareUtils.shareApp(getActivity(), new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    LogUtils.debugInfo("share" + share_media.getName());
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    LogUtils.debugInfo("share onResult" + share_media.getName());
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    LogUtils.debugInfo("share 出错=" + throwable.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    LogUtils.debugInfo("share 取消");
                }
            });
        });

        // On the first tap the dialog is built and its button handler is attached; later taps only
        // show it again.
        mRlyContactKf.setOnClickListener(view -> {
            if (mKeFuDialog == null && getActivity() != null) {
                mKeFuDialog = new KeFuDialog(getActivity());
                mKeFuDialog.setOnBtnClickListener(() -> {
                    // The number comes from the cached home bean. When no bean is cached, nothing
                    // is copied and the dialog stays open.
                    HomeIndexBean homeBean = HomeBeanManager.getInstance().getHomeBean(getActivity().getApplicationContext());
                    if (homeBean != null) {
                        String appPhone = homeBean.getAppPhone();
                        // The number is copied before the other app is opened, so it is already on
                        // the clipboard when that app comes up.
                        MyClipboardUtil.clipboardCopyText(getActivity().getApplicationContext(), appPhone);
                        openWX();
                        ToastUtils.makeText(getActivity().getApplicationContext(), "复制成功");
                        DialogUtils.safeDismiss(getActivity(), mKeFuDialog);
                    }
                });
            }
            DialogUtils.safeShow(getActivity(), mKeFuDialog);
        });
    }

    /**
     * 跳转到微信页面
     */
    private void openWX() {
        // Starts a named launcher activity of another installed app. If that app is missing,
        // startActivity throws, and the catch shows an install prompt instead.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK makes the other app open in its own task, not on top of this app's back
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (Exception e) {
            if (getActivity() != null) {
                ToastUtils.makeText(getActivity().getApplicationContext(), "检查到您手机没有安装微信，请安装后使用该功能");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header on every resume, so a login or logout done in another activity
        // appears when the user returns.
        setUserInfoView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment with hide/show does not call onResume, so the header is also
        // refreshed here when it becomes visible.
        if (!hidden) setUserInfoView();
    }

    /**
     * Only acts when the user is logged out and the host is a HomeActivity; in every other case
     * the tap is ignored.
     */
    private void gotoLogin(){
        if (!UserInfoManager.getInstance().isLogin(getContext()) && getActivity() != null) {
            if (getActivity() instanceof HomeActivity){
                ((HomeActivity) getActivity()).oneLogin();
            }
        }
    }

    private void setUserInfoView(){
        // Logged in, the nickname is shown and the avatar is loaded through the presenter when one
        // exists and the avatar URL is not empty; otherwise the default image is used. Logged out,
        // a login prompt and the default image are shown. The tip line reads the same in both
        // cases.
        if (UserInfoManager.getInstance().isLogin(getContext())) {
            UserInfoBean bean = UserInfoManager.getInstance().getUserInfo(getContext());
            mTvName.setText(bean.getNickname());
            mTvTip.setText("开启美好生活");
            if (mPresenter != null && !TextUtils.isEmpty(bean.getAvatar())){
                mPresenter.showAvatar(bean.getAvatar(),mIvAvatar);
            }else {
                mIvAvatar.setImageResource(R.mipmap.default_img);
            }
        } else {
            mTvName.setText("点击登录");
            mTvTip.setText("开启美好生活");
            mIvAvatar.setImageResource(R.mipmap.default_img);
        }
    }

}
