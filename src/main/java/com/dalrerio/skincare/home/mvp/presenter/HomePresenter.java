/*
 * Drives the main four-tab screen: it asks the server for a newer app version, runs one-click
 * login with a token, and refreshes the tabs whenever an EventLoadHome arrives. Each request runs
 * on an io thread, delivers its result on the main thread and is tied to the view's lifecycle. A
 * response counts as successful when its status or its code equals 1. A successful one-click login
 * goes through LoginPresenter.saveLogin, which posts the event that onLoadHomeEvent answers, so
 * the tabs refresh only after the login is stored. isNewerVersion is static and needs no instance.
 */
package com.dalrerio.skincare.home.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.dalrerio.skincare.commonsdk.utils.PackageUtils;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.home.eventbus.EventLoadHome;
import com.dalrerio.skincare.home.mvp.contract.HomeContract;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.UpdateBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Description: HomePresenter 主页(四个tab)
 * ================================================
 */
@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below, which reports request errors through it;
     * cleared in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 检测更新: the view offers the update only when the server's version is newer than this app's.
     */
    public void getAppUpdate() {
        // A failed request gets up to three more attempts, two seconds apart; no loading dialog is
        // shown for this check.
        mModel.updateApp().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<UpdateBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<UpdateBean> data) {
                        // A response with null data is only logged, even if it carries a failure
                        // message, so the user sees nothing.
                        if (data != null && data.getData() != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                // The installed version name is read when the response arrives; an
                                // equal or older server version shows nothing.
                                String localVersion = PackageUtils.getVersionName(mApplication.getApplicationContext());
                                if (isNewerVersion(data.getData().getServer(), localVersion)) {
                                    mRootView.appUpdate(data.getData());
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

    /**
     * 一键登录
     *
     * @param loginToken
     */
    public void oneLogin(String loginToken) {
        // doOnSubscribe sits below retryWhen, so the loading dialog shows once per call rather
        // than once per retry, and the later subscribeOn runs that callback on the main thread;
        // doFinally hides the dialog on success, error or disposal.
        mModel.getOneLogin(loginToken).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<UserInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<UserInfoBean> data) {
                        if (data != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                LogUtils.debugInfo("http : 获取成功");
                                // Success with null data stores nothing and shows no message.
                                if (data.getData() != null) {
                                    // received by onLoadHomeEvent below
                                    LoginPresenter.saveLogin(mApplication.getApplicationContext(), data.getData());
                                }
                            } else {
                                ToastUtils.makeText(mApplication.getApplicationContext(), "登录失败:" + data.getMessage());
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

    /**
     * 登录状态变化, 刷新各个tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadHomeEvent(EventLoadHome eventLoadHome) {
        // Runs on the main thread whatever thread posted the event, and is skipped when no view is
        // attached.
        if (mRootView != null) {
            mRootView.refreshView();
        }
    }

    /**
     * Compares dotted versions part by part as numbers, e.g. "1.0.10" is newer than "1.0.9" and
     * "2" is newer than "1.9". Non-digits are ignored; a missing part counts as 0.
     */
    static boolean isNewerVersion(String serverVersion, String localVersion) {
        // An empty or null server version is never newer, so no update is offered.
        if (TextUtils.isEmpty(serverVersion)) {
            return false;
        }
        String[] server = serverVersion.trim().split("\\.");
        // A null local version gives no parts, so every local part reads as 0 and any server
        // version with a nonzero part is newer.
        String[] local = localVersion == null ? new String[0] : localVersion.trim().split("\\.");
        // Walks the longer list: for "1.2" against "1.2.0" the third step compares 0 with 0, the
        // loop ends and the result is false, so padded equal versions never count as newer.
        int length = Math.max(server.length, local.length);
        for (int i = 0; i < length; i++) {
            long s = i < server.length ? versionPart(server[i]) : 0;
            long l = i < local.length ? versionPart(local[i]) : 0;
            if (s != l) {
                // The first differing part decides: "2.1.3" against "2.4" stops at the second
                // part, 1 < 4, so false.
                return s > l;
            }
        }
        return false;
    }

    private static long versionPart(String part) {
        // Digits are kept even across letters, so "3-beta" reads as 3 and "1a2" as 12.
        String digits = part.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            // A digit run too long for a long throws here and reads as 0.
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are dropped so the presenter
        // holds nothing after its screen closes.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
