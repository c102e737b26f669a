package com.dalrerio.skincare.commonsdk.utils;

import android.text.TextUtils;

/**
 * 头像地址: setAvatar 给出要保存到用户信息里的地址, getAvatar 给出加载用的地址
 */
public class AvatarUtils {

    private AvatarUtils() {
    }

    /**
     * 上传后的完整地址 -> 保存的头像地址 (去掉首尾空白)
     */
    public static String setAvatar(String url) {
        return TextUtils.isEmpty(url) ? url : url.trim();
    }

    /**
     * 保存的头像地址 -> 加载用的地址 (去掉首尾空白)
     */
    public static String getAvatar(String url) {
        return TextUtils.isEmpty(url) ? url : url.trim();
    }
}
