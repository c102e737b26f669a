// Stand-in for NetEase IM UIKit NimUIKit: IM login state and opening a P2P chat. The login is
// kept in memory only (a non-empty account and token count as logged in, nothing is sent), and
// the chat is the plain P2PChatStandInActivity.
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalrerio.skincare.commonservice.home.HomeMessageBean;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NimUIKit {
    /** Code the IM SDK answers for a wrong account or token. */
    private static final int CODE_BAD_ACCOUNT = 302;

    private static volatile String account;

    private NimUIKit() {
    }

    /**
     * Logs in with the account and token. Both non-empty: logged in and onSuccess; otherwise
     * onFailed(302) and the state is unchanged. The callback is called before this returns.
     */
    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getAccount())
                && !TextUtils.isEmpty(loginInfo.getToken())) {
            account = loginInfo.getAccount();
            if (callback != null) {
                callback.onSuccess(loginInfo);
            }
        } else if (callback != null) {
            callback.onFailed(CODE_BAD_ACCOUNT);
        }
    }

    /** The logged-in IM account, or null when logged out. */
    public static String getAccount() {
        return account;
    }

    public static void logout() {
        account = null;
    }

    /**
     * Opens the chat with {@code account}. {@code anchor} is the message to scroll to (callers
     * pass null); {@code messageBean} carries the consultant's name and welcome text.
     */
    public static void startP2PSession(Context context, String account, Object anchor, HomeMessageBean messageBean) {
        Intent intent = new Intent(context, P2PChatStandInActivity.class);
        intent.putExtra(P2PChatStandInActivity.EXTRA_ACCOUNT, account);
        if (messageBean != null) {
            intent.putExtra(P2PChatStandInActivity.EXTRA_NICKNAME, messageBean.getNickname());
            intent.putExtra(P2PChatStandInActivity.EXTRA_WELCOME, messageBean.getWelcome());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
