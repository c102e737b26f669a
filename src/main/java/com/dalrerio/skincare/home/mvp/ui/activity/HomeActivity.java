/*
 * Main screen with four tabs whose fragments are switched by hide and show from a bottom bar.
 * initData looks up views, restores or creates fragments, shows the home tab, then asks the
 * presenter for an app update. The presenter calls back through appUpdate for the update dialog
 * and through refreshView after login changes. oneLogin starts the one-click login, whose result
 * either goes to the presenter or opens LoginActivity. onDestroy dismisses any dialog still
 * showing.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalrerio.skincare.commonres.dialog.ProgresDialog;
import com.dalrerio.skincare.commonres.utils.DialogUtils;
import com.dalrerio.skincare.commonsdk.base.BaseActivity;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.di.component.DaggerHomeComponent;
import com.dalrerio.skincare.home.mvp.contract.HomeContract;
import com.dalrerio.skincare.home.mvp.model.entity.UpdateBean;
import com.dalrerio.skincare.home.mvp.presenter.HomePresenter;
import com.dalrerio.skincare.home.mvp.ui.fragment.FindPageFragment;
import com.dalrerio.skincare.home.mvp.ui.fragment.HomePageFragment;
import com.dalrerio.skincare.home.mvp.ui.fragment.MessagePageFragment;
import com.dalrerio.skincare.home.mvp.ui.fragment.MinePageFragment;
import com.dalrerio.skincare.home.utils.OneLoginAuthUtils;
import com.dalrerio.skincare.home.utils.OneLoginSuccess;

/**
 * 主页: four tabs (首页/发现/消息/我的) switched by hide/show from the bottom bar. Asks for an app
 * update on start and hosts the one-click login the tabs call.
 */
@Route(path = "/home/HomeActivity")
public class HomeActivity extends BaseActivity<HomePresenter> implements HomeContract.View {

    /**
     * Tab indexes used for every per-tab array: fragments, tags, icons, tab views and texts.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_FIND = 1;
    private static final int TAB_MESSAGE = 2;
    private static final int TAB_MINE = 3;

    /**
     * Fragment tags, index-aligned with the tabs. A recreated activity finds its restored
     * fragments by these tags instead of adding new ones.
     */
    private static final String[] FRAGMENT_TAGS = {"home_page", "find_page", "message_page", "mine_page"};
    /**
     * Unselected icons, index-aligned with the tabs. ICON_SELECTED below holds the selected icons.
     */
    private static final int[] ICON_NORMAL = {R.mipmap.home_tab_home_normal, R.mipmap.home_tab_find_normal,
            R.mipmap.home_tab_message_normal, R.mipmap.home_tab_mine_normal};
    private static final int[] ICON_SELECTED = {R.mipmap.home_tab_home_selected, R.mipmap.home_tab_find_selected,
            R.mipmap.home_tab_message_selected, R.mipmap.home_tab_mine_selected};

    /**
     * Every per-tab array has 4 slots, one per tab index 0 to 3.
     */
    private final Fragment[] mFragments = new Fragment[4];
    private final LinearLayout[] mTabs = new LinearLayout[4];
    private final ImageView[] mTabIcons = new ImageView[4];
    private final TextView[] mTabTexts = new TextView[4];

    /**
     * Index of the tab on show, -1 before the first one is shown.
     */
    private int mCurrentIndex = -1;
    /**
     * Progress dialog for the presenter's showLoading and hideLoading.
     */
    private Dialog mDialog;
    /**
     * Kept so onDestroy can dismiss an update dialog that is still showing.
     */
    private Dialog mUpdateDialog;
    /**
     * Holds the login callback while the one-click login runs.
     */
    private OneLoginSuccess oneLoginSuccess;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.home_activity_home;
    }

    /**
     * Views and fragments must exist before showTab touches them. mCurrentIndex starts at -1, so
     * showTab(TAB_HOME) is not skipped.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mDialog = new ProgresDialog(this);
        initTabView();
        initFragments();
        showTab(TAB_HOME);
        if (mPresenter != null) {
            // May later call back appUpdate with a newer version.
            mPresenter.getAppUpdate();
        }
    }

    private void initTabView() {
        mTabs[TAB_HOME] = findViewById(R.id.lly_tab_home);
        mTabs[TAB_FIND] = findViewById(R.id.lly_tab_find);
        mTabs[TAB_MESSAGE] = findViewById(R.id.lly_tab_message);
        mTabs[TAB_MINE] = findViewById(R.id.lly_tab_mine);
        mTabIcons[TAB_HOME] = findViewById(R.id.iv_tab_home);
        mTabIcons[TAB_FIND] = findViewById(R.id.iv_tab_find);
        mTabIcons[TAB_MESSAGE] = findViewById(R.id.iv_tab_message);
        mTabIcons[TAB_MINE] = findViewById(R.id.iv_tab_mine);
        mTabTexts[TAB_HOME] = findViewById(R.id.tv_tab_home);
        mTabTexts[TAB_FIND] = findViewById(R.id.tv_tab_find);
        mTabTexts[TAB_MESSAGE] = findViewById(R.id.tv_tab_message);
        mTabTexts[TAB_MINE] = findViewById(R.id.tv_tab_mine);
        for (int i = 0; i < mTabs.length; i++) {
            // Copies the loop index so each listener opens its own tab.
            final int index = i;
            mTabs[i].setOnClickListener(v -> showTab(index));
        }
    }

    /**
     * Restored fragments are reused and only missing ones are created. After a recreation with
     * home and mine restored, just find and message are new and still unadded.
     */
    private void initFragments() {
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i] = fm.findFragmentByTag(FRAGMENT_TAGS[i]);
        }
        if (mFragments[TAB_HOME] == null) {
            mFragments[TAB_HOME] = HomePageFragment.newInstance();
        }
        if (mFragments[TAB_FIND] == null) {
            mFragments[TAB_FIND] = FindPageFragment.newInstance();
        }
        if (mFragments[TAB_MESSAGE] == null) {
            mFragments[TAB_MESSAGE] = MessagePageFragment.newInstance();
        }
        if (mFragments[TAB_MINE] == null) {
            mFragments[TAB_MINE] = MinePageFragment.newInstance();
        }
    }

    /**
     * Shows the tab's fragment and hides the others. A fragment is added the first time its tab
     * is shown, so a tab loads its data only once it is opened.
     */
    private void showTab(int index) {
        // Out-of-range indexes and a tap on the tab already shown are ignored.
        if (index < 0 || index >= mFragments.length || index == mCurrentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = mFragments[i];
            if (i == index) {
                // Adds under the tab's tag so initFragments can find it after recreation.
                if (!fragment.isAdded()) {
                    transaction.add(R.id.fl_home_content, fragment, FRAGMENT_TAGS[i]);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                // Fragments never added are left out of the transaction.
                transaction.hide(fragment);
            }
        }
        // Run at once, so isAdded() is already true for the next tap.
        transaction.commitNowAllowingStateLoss();
        // Recorded only after the commit, so a repeat tap on this tab returns early.
        mCurrentIndex = index;
        setTabSelected(index);
    }

    /**
     * Marks only the chosen tab as selected, with its selected icon and green text. Every other
     * tab gets its normal icon and sub-text colour.
     */
    private void setTabSelected(int index) {
        for (int i = 0; i < mTabs.length; i++) {
            boolean selected = i == index;
            mTabs[i].setSelected(selected);
            mTabIcons[i].setImageResource(selected ? ICON_SELECTED[i] : ICON_NORMAL[i]);
            // Colour resources are resolved through ContextCompat against this activity.
            mTabTexts[i].setTextColor(ContextCompat.getColor(this,
                    selected ? R.color.home_green : R.color.home_text_sub));
        }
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
     * Throws on a null message, then shows it using the activity as context.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(this, message);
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

    /**
     * 登录状态变化后刷新各个tab. Only fragments that already have their view are told; the others
     * read the new state when they are first shown.
     */
    @Override
    public void refreshView() {
        // Home is refreshed with "home" and mine with "refresh". Find and message are not
        // refreshed here.
        Fragment home = mFragments[TAB_HOME];
        if (home instanceof HomePageFragment && home.isAdded() && home.getView() != null) {
            ((HomePageFragment) home).setData("home");
        }
        Fragment mine = mFragments[TAB_MINE];
        if (mine instanceof MinePageFragment && mine.isAdded() && mine.getView() != null) {
            ((MinePageFragment) mine).setData("refresh");
        }
    }

    /**
     * 提示升级. Called only when the server's version is newer. A compel value of "1" makes the
     * update compulsory: the dialog cannot be dismissed without choosing update.
     */
    @Override
    public void appUpdate(UpdateBean updateBean) {
        // Shows nothing for a null bean or an activity that is finishing.
        if (updateBean == null || isFinishing()) {
            return;
        }
        // Any other compel value, including null, gives an optional update.
        boolean compel = "1".equals(updateBean.getCompel());
        // A null or empty description becomes an empty message.
        String message = TextUtils.isEmpty(updateBean.getUpdateDes()) ? "" : updateBean.getUpdateDes();
        // The title is "发现新版本 " plus the server version, or just the prefix when that version is
        // null.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + (updateBean.getServer() == null ? "" : updateBean.getServer()))
                .setMessage(message)
                .setCancelable(!compel)
                .setPositiveButton("立即更新", (dialog, which) -> openUpdateUrl(updateBean.getUpdateUrl()));
        // Only an optional update gets the "以后再说" button.
        if (!compel) {
            builder.setNegativeButton("以后再说", null);
        }
        mUpdateDialog = builder.create();
        // The dialog is kept in mUpdateDialog so onDestroy can dismiss it.
        DialogUtils.safeShow(this, mUpdateDialog);
    }

    /**
     * Opens the download page in the browser.
     */
    private void openUpdateUrl(String url) {
        // An empty or null URL does nothing and shows no toast.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // Opens the URL with ACTION_VIEW, which a browser handles.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Shown when no installed app can open the URL.
            ToastUtils.makeText(getApplicationContext(), "没有可以打开下载地址的应用");
        }
    }

    /**
     * 一键登录: the same flow as ArticleDetailActivity.oneLogin.
     */
    public void oneLogin() {
        // The callback is stored in a field and cleared in onDestroy.
        oneLoginSuccess = new OneLoginSuccess() {
            @Override
            public void onResult(int code, String token, String msg) {
                // Code 6000 passes the token on, and 6002 (auth page closed) is ignored. Any other
                // code shows a failure toast and opens LoginActivity.
                if (mPresenter != null && code == 6000) {
                    // With code 6000 but no presenter, the first branch fails. Since 6000 is not
                    // 6002, the failure toast and LoginActivity follow.
                    mPresenter.oneLogin(token);
                } else if (code != 6002) {
                    ToastUtils.makeText(getApplicationContext(), "一键登录失败,请选择其他方式");
                    // Opens the regular login screen instead.
                    ArmsUtils.startActivity(HomeActivity.this, LoginActivity.class);
                }
            }
        };
        // Starts the one-click auth flow, which reports back through onResult.
        OneLoginAuthUtils.OneLoginAuth(this, oneLoginSuccess);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the login callback reference.
        if (oneLoginSuccess != null) {
            oneLoginSuccess = null;
        }
        // Closes dialogs still showing so none outlives the finished activity.
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            mUpdateDialog.dismiss();
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
