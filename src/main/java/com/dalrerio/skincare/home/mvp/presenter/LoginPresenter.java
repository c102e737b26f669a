/*
 * Runs the login flows of the login screen: requesting an SMS code, logging in by phone and code,
 * logging in with WeChat authorization data, and binding a phone number to a WeChat account. Each
 * request runs on an io thread and reports on the main thread, tied to the view's lifecycle; a
 * response counts as successful when its status or code equals 1, otherwise its message is
 * toasted. Each successful login ends in saveLogin, which stores the user and token, logs in to IM
 * and posts EventLoadHome so HomePresenter refreshes its tabs, and then the view closes. A WeChat
 * account with no phone number is sent to binding instead and is stored only once bindPhone
 * succeeds.
 */
package com.dalrerio.skincare.home.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalrerio.skincare.commonsdk.bean.UserInfoBean;
import com.dalrerio.skincare.commonsdk.manager.LoginManager;
import com.dalrerio.skincare.commonsdk.manager.TokenManger;
import com.dalrerio.skincare.commonsdk.manager.UserInfoManager;
import com.dalrerio.skincare.commonsdk.utils.ToastUtils;
import com.dalrerio.skincare.home.eventbus.EventLoadHome;
import com.dalrerio.skincare.home.mvp.contract.LoginContract;
import com.dalrerio.skincare.home.mvp.model.entity.HomeBaseResponse;
import com.dalrerio.skincare.home.mvp.model.entity.PhoneCodeBean;
import com.dalrerio.skincare.home.mvp.model.entity.WXRequestBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Description: LoginPresenter 手机号/微信登录, 绑定手机号
 * ================================================
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber so failed requests are reported through it; cleared in
     * onDestroy.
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
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     * @param uuid  设备id
     */
    public void getPhoneCode(String phone, String uuid) {
        // Sent once: a retry would send a second code.
        mModel.getPhoneCode(phone, uuid).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<PhoneCodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(HomeBaseResponse<PhoneCodeBean> data) {
                        // On success only a log line is written; this method gives the view no
                        // callback either way.
                        if (data != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                LogUtils.debugInfo("http : 验证码已发送");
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
     * 手机号登录
     *
     * @param phone 手机号
     * @param uuid  设备id
     * @param code  验证码
     */
    public void login(String phone, String uuid, String code) {
        // A failed request gets up to three more attempts two seconds apart; the loading dialog
        // shows once per call because doOnSubscribe sits below retryWhen, and doFinally hides it
        // on success, error or disposal.
        mModel.login(phone, uuid, code).subscribeOn(Schedulers.io())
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
                                // Success with null data neither saves nor closes the screen, and
                                // shows no message.
                                if (data.getData() != null) {
                                    // saveLogin runs before finishActivity, so the user and token
                                    // are stored and the refresh event is posted before the screen
                                    // goes away.
                                    saveLogin(mApplication.getApplicationContext(), data.getData());
                                    mRootView.finishActivity();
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
     * 微信登录; an account without a phone number goes on to the bind screen.
     *
     * @param wxRequestBean 微信授权信息
     */
    public void wxLogin(WXRequestBean wxRequestBean) {
        // Arguments follow HomeService.wxLogin: headimgurl, nickname, sex, unionid, openid.
        mModel.wxLogin(wxRequestBean.getHeadimgurl(), wxRequestBean.getNickname(), wxRequestBean.getSex(),
                wxRequestBean.getUnionid(), wxRequestBean.getOpenid()).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeBaseResponse<UserInfoBean>>(mErrorHandler) {
                    // Same retry and loading handling as login; the branches below decide between
                    // finishing the login and going to binding.
                    @Override
                    public void onNext(HomeBaseResponse<UserInfoBean> data) {
                        if (data != null) {
                            //状态
                            if (data.getStatus() == 1 || data.getCode() == 1) {
                                if (data.getData() != null) {
                                    // An empty or null phone means the account has no number yet:
                                    // nothing is saved and the screen stays open for
                                    // gotoBindPhone, so no user is stored until bindPhone
                                    // succeeds.
                                    if (TextUtils.isEmpty(data.getData().getPhone())) {
                                        //未绑定手机号
                                        mRootView.gotoBindPhone();
                                    } else {
                                        saveLogin(mApplication.getApplicationContext(), data.getData());
                                        mRootView.finishActivity();
                                    }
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
     * 绑定手机号
     *
     * @param openid 微信openid
     * @param code   验证码
     * @param uuid   设备id
     * @param phone  手机号
     */
    public void bindPhone(String openid, String code, String uuid, String phone) {
        // Same retry and loading handling as login; the openid ties the number to the WeChat
        // account that had none.
        mModel.bindPhone(openid, code, uuid, phone).subscribeOn(Schedulers.io())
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
                                // The login is stored and announced first, then the view hears
                                // that binding worked, then it closes; null data on success does
                                // none of these.
                                if (data.getData() != null) {
                                    saveLogin(mApplication.getApplicationContext(), data.getData());
                                    mRootView.bindPhoneSuccess();
                                    mRootView.finishActivity();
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
     * Saves the user info and token, logs in to IM and tells the tabs to refresh; the one-click
     * login of HomePresenter ends the same way.
     */
    static void saveLogin(Context context, UserInfoBean userInfoBean) {
        // userInfoBean must be non-null, and each caller checks getData() first; the whole bean is
        // serialized with Gson and stored as one JSON string.
        String userJson = new Gson().toJson(userInfoBean);
        UserInfoManager.getInstance().saveUserInfo(context, userJson);
        // A missing or empty app token leaves whatever token TokenManger already holds untouched.
        if (!TextUtils.isEmpty(userInfoBean.getAppToken())) {
            TokenManger.getInstance().saveToken(context, userInfoBean.getAppToken());
        }
        ToastUtils.makeText(context, "登录成功");
        // IM login takes the IM account id and the bean's token field, which is separate from the
        // app token saved above.
        LoginManager.getInstance().loginIM(userInfoBean.getImAccId(), userInfoBean.getToken());
        //登录成功刷新个人界面
        EventLoadHome eventLoadHome = new EventLoadHome();
        // Type 2 is the value posted after a login or a profile change; HomePresenter refreshes on
        // any EventLoadHome whatever its type.
        eventLoadHome.setType(2);
        // Posted last, after the user and token are stored, so receivers that read user info on
        // refresh see the new login.
        EventBusManager.getInstance().post(eventLoadHome);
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
