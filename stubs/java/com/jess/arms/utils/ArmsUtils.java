/*
 * Stand-in for MVPArms (com.jess.arms) ArmsUtils: starting activities, toasts, strings and the
 * AppComponent lookup. snackbarText has no view to anchor a Snackbar, so it shows a Toast on the
 * top activity (or the application when there is none).
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    /**
     * 获得资源中的字符串
     */
    public static String getString(Context context, int stringID) {
        return context.getResources().getString(stringID);
    }

    /**
     * 单例 toast
     */
    public static void makeText(Context context, String string) {
        if (context == null || string == null) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        runOnMainThread(() -> Toast.makeText(appContext, string, Toast.LENGTH_SHORT).show());
    }

    /**
     * 显示一条消息 (a Toast on the top activity, else on the application)
     */
    public static void snackbarText(String text) {
        if (text == null) {
            return;
        }
        AppManager appManager = AppManager.getAppManager();
        Context context = appManager.getTopActivity();
        if (context == null) {
            context = appManager.getApplication();
        }
        if (context == null) {
            LogUtils.debugInfo("ArmsUtils", "snackbarText without an application: " + text);
            return;
        }
        makeText(context, text);
    }

    /**
     * 跳转界面: from the top activity, or from the application with FLAG_ACTIVITY_NEW_TASK when
     * there is none
     */
    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    /**
     * 跳转界面
     */
    public static void startActivity(Activity activity, Class<?> homeActivityClass) {
        Intent intent = new Intent(activity.getApplicationContext(), homeActivityClass);
        activity.startActivity(intent);
    }

    /**
     * The Application must implement {@link App}.
     */
    @NonNull
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "context cannot be null");
        Context appContext = context.getApplicationContext();
        if (!(appContext instanceof App)) {
            throw new IllegalStateException((appContext == null ? "null" : appContext.getClass().getName())
                    + " must implements " + App.class.getName());
        }
        return ((App) appContext).getAppComponent();
    }

    private static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
