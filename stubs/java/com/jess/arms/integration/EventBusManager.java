/*
 * Stand-in for MVPArms (com.jess.arms) EventBusManager: hands on to greenrobot EventBus.getDefault().
 * Only objects whose class (or a superclass) has @Subscribe methods are registered, since EventBus
 * refuses subscribers without any.
 */
package com.jess.arms.integration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

public final class EventBusManager {
    private static volatile EventBusManager sInstance;

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        if (sInstance == null) {
            synchronized (EventBusManager.class) {
                if (sInstance == null) {
                    sInstance = new EventBusManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 注册订阅者
     */
    public void register(Object subscriber) {
        if (subscriber == null || !haveAnnotation(subscriber)) {
            return;
        }
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * 注销订阅者
     */
    public void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    private boolean haveAnnotation(Object subscriber) {
        for (Class<?> clazz = subscriber.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            String name = clazz.getName();
            if (name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                break;
            }
            for (Method method : clazz.getDeclaredMethods()) {
                // Only greenrobot's @Subscribe is looked for, while MVPArms also counts
                // AndroidEventBus's @Subscriber and uses whichever bus is on the classpath.
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
