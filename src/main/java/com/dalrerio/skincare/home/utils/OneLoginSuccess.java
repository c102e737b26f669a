package com.dalrerio.skincare.home.utils;

/**
 * 一键登录结果回调
 * code 6000: token is the login token for postJinGuangloginTokenVerify; 6002: the user closed
 * the auth page; any other code: failed, msg says why.
 */
public interface OneLoginSuccess {
    void onResult(int code, String token, String msg);
}
