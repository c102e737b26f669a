/*
 * Backs the settings screen: it fetches a Qiniu upload token for the view and sends a changed
 * nickname, sex and avatar to the server. Both requests run on an io thread and report on the main
 * thread, tied to the view's lifecycle, and count as successful when status or code equals 1. The
 * upload itself happens in the view with the token handed over through setQiniuToken. After a
 * successful change the view stores the new user info, and only then is an EventLoadHome posted so
 * the home tabs refresh.
 */
package com.dalrerio.skincare.home.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.home.eventbus.EventLoadHome;
import com.dalrerio.skincare.home.mvp.contract.SettingContract;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.ModifyUserInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Description: SettingPresenter
 * ================================================
 */
@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber so failed requests are reported through it; cleared in
     * onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取七牛云的token, 头像上传用 (上传由界面自己做)
     */
    public void getQiniuToken() {
        // Fetched quietly when the screen opens: no loading dialog.
        mModel.getQiniuToken().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<String> data) {
                        // A null token is only logged, even with a failure message, and
                        // setQiniuToken is not called, so the view keeps whatever token it had.
                        if (data != null && data.getData() != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                // Runs on the main thread, so the view can store the token
                                // directly.
                                mRootView.setQiniuToken(data.getData());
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
     * 修改用户信息, 参数按 HomeService 的 @Field 顺序: nickname, sex, avatar
     *
     * @param nickname 昵称
     * @param sex      性别 1 女 2 男
     * @param avatar   头像地址
     */
    public void modifyUser(String nickname, int sex, String avatar) {
        // The model hands its arguments to HomeService by position, so they go in the service's
        // order. A failed post is sent at most twice.
        mModel.modifyUserInfo(nickname, sex, avatar).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<List<ModifyUserInfoBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<List<ModifyUserInfoBean>> data) {
                        // Success needs no data: the returned list is never read, and only the
                        // status or code decides.
                        if (data != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                LogUtils.debugInfo("http : 修改成功");
                                // The view saves the changed user JSON and closes.
                                mRootView.updateUseInfo();
                                //修改成功刷新个人界面 (posted after the save, so receivers read the new info)
                                EventLoadHome eventLoadHome = new EventLoadHome();
                                eventLoadHome.setType(2);
                                EventBusManager.getInstance().post(eventLoadHome);
                            } else {
                                // On failure nothing is saved, no event is posted and this method
                                // does not close the screen, so the edits stay in place.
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

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
