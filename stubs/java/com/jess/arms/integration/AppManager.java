/*
 * Stand-in for MVPArms (com.jess.arms) AppManager: keeps the list of live activities (through
 * ActivityLifecycleCallbacks) so that code without an Activity at hand can start activities and
 * show messages on the top one.
 */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Unlike MVPArms, this stub offers no methods to finish activities and does not take commands sent
 * to AppManager as EventBus messages.
 */
public final class AppManager {
    private static final String TAG = "AppManager";
    private static volatile AppManager sAppManager;

    private Application mApplication;
    /**
     * 管理所有存活的 Activity, in creation order
     */
    private final List<Activity> mActivityList = new LinkedList<>();
    /**
     * 当前在前台的 Activity
     */
    private Activity mCurrentActivity;

    private final Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            synchronized (mActivityList) {
                if (!mActivityList.contains(activity)) {
                    mActivityList.add(activity);
                }
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            mCurrentActivity = activity;
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            if (mCurrentActivity == activity) {
                mCurrentActivity = null;
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            synchronized (mActivityList) {
                mActivityList.remove(activity);
            }
            if (mCurrentActivity == activity) {
                mCurrentActivity = null;
            }
        }
    };

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /**
     * Starts tracking the activities of this application (a new application replaces the old one).
     */
    public AppManager init(@NonNull Application application) {
        // Here init registers this class's own lifecycle callbacks, whereas in MVPArms the
        // framework's ActivityLifecycle adds and removes activities through AppManager's
        // addActivity and removeActivity.
        if (mApplication != application) {
            if (mApplication != null) {
                mApplication.unregisterActivityLifecycleCallbacks(mCallbacks);
            }
            synchronized (mActivityList) {
                mActivityList.clear();
            }
            mCurrentActivity = null;
            mApplication = application;
            application.registerActivityLifecycleCallbacks(mCallbacks);
        }
        return this;
    }

    @Nullable
    public Application getApplication() {
        return mApplication;
    }

    /**
     * 获取最近启动的一个还未结束的 Activity (the resumed one first)
     */
    @Nullable
    public Activity getTopActivity() {
        if (mCurrentActivity != null && !mCurrentActivity.isFinishing()) {
            return mCurrentActivity;
        }
        synchronized (mActivityList) {
            List<Activity> activities = new ArrayList<>(mActivityList);
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (!activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 让在栈顶的 Activity 打开指定的 Activity; without one the application starts it in a new task
     */
    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(intent);
            return;
        }
        if (mApplication == null) {
            LogUtils.debugInfo(TAG, "startActivity without an application: " + intent);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mApplication.startActivity(intent);
    }
}
