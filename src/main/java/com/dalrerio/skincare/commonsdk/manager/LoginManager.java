/*
 * Wraps the NetEase IM login. The single instance is created lazily with double-checked locking.
 * isIMLogin asks the UIKit for its current account. loginIM starts an asynchronous login whose
 * three callbacks only write log messages.
 */
package com.dalrerio.skincare.commonsdk.manager;

import android.text.TextUtils;

import com.jess.arms.utils.LogUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * IM (NetEase) 登录管理
 */
public class LoginManager {
    private static final String TAG = "LoginManager";

    private static volatile LoginManager sInstance;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (sInstance == null) {
            synchronized (LoginManager.class) {
                if (sInstance == null) {
                    sInstance = new LoginManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * IM 是否已登录
     */
    public boolean isIMLogin() {
        // A non-empty account counts as logged in. Both null and "" count as logged out.
        return !TextUtils.isEmpty(NimUIKit.getAccount());
    }

    /**
     * IM 登录, account = the user's imAccId, token = the user's IM token
     */
    public void loginIM(String account, String token) {
        // Returns immediately and the result arrives later in a callback. Nothing is retried or
        // reported back to the caller.
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                LogUtils.debugInfo(TAG, "IM login success: " + param.getAccount());
            }

            @Override
            public void onFailed(int code) {
                LogUtils.debugInfo(TAG, "IM login failed, code = " + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.debugInfo(TAG, "IM login error: " + exception.getMessage());
            }
        });
    }
}
