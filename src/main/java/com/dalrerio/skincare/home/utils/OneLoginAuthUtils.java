package com.dalrerio.skincare.home.utils;

import android.content.Context;

import com.jess.arms.utils.LogUtils;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.VerifyListener;

/**
 * 一键登录
 * Asks the carrier SDK for a login token and hands the answer to the caller on the main thread.
 */
public class OneLoginAuthUtils {
    private static final int CODE_SUCCESS = 6000;

    public static void OneLoginAuth(Context context, OneLoginSuccess oneLoginSuccess) {
        JVerificationInterface.loginAuth(context, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                LogUtils.debugInfo("oneLogin code = " + code);
                if (oneLoginSuccess == null) {
                    return;
                }
                // 6000 carries the token in content, every other code a message
                if (code == CODE_SUCCESS) {
                    oneLoginSuccess.onResult(code, content, "");
                } else {
                    oneLoginSuccess.onResult(code, "", content);
                }
            }
        });
    }
}
