/*
 * Reads this app's version name from the PackageManager.
 */
package com.dalrerio.skincare.commonsdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 应用包信息
 */
public class PackageUtils {

    private PackageUtils() {
    }

    /**
     * 当前版本名 (manifest 的 versionName), 取不到时返回空串
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A missing versionName is reported as "", just like a failed lookup. Callers never
            // receive null.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
