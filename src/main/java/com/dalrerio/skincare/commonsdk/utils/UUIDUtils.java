/*
 * Stable per-install device ID. It is generated once and then read from SharedPreferences.
 */
package com.dalrerio.skincare.commonsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识: 首次使用时生成一个 UUID, 之后一直从 SharedPreferences 读取同一个值
 */
public class UUIDUtils {
    private static final String SP_NAME = "skincare_device";
    private static final String KEY_DEVICE_ID = "device_id";

    private UUIDUtils() {
    }

    /**
     * synchronized stops two simultaneous first calls from each generating a different UUID.
     */
    public static synchronized String getDeviceId(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String deviceId = sp.getString(KEY_DEVICE_ID, null);
        // An empty stored value is also replaced with a new UUID.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            sp.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }
}
