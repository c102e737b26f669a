/*
 * Stand-in for MVPArms (com.jess.arms) RxLifecycleUtils: binds a stream to the lifecycle of the view
 * (an Activity or Fragment, i.e. a LifecycleOwner) through RxLifecycle3's AndroidLifecycle.
 */
package com.jess.arms.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.Map;
import java.util.WeakHashMap;

public final class RxLifecycleUtils {
    /**
     * One provider (one lifecycle observer) per view.
     */
    private static final Map<LifecycleOwner, LifecycleProvider<Lifecycle.Event>> PROVIDERS = new WeakHashMap<>();

    private RxLifecycleUtils() {
    }

    /**
     * 绑定 Activity/Fragment 的生命周期: the stream ends at the event matching the one it was
     * bound in (ON_CREATE -> ON_DESTROY, ON_START -> ON_STOP, ON_RESUME -> ON_PAUSE).
     * Call on the main thread.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull IView view) {
        Preconditions.checkNotNull(view, "view == null");
        if (!(view instanceof LifecycleOwner)) {
            throw new IllegalArgumentException("view isn't LifecycleOwner");
        }
        LifecycleOwner owner = (LifecycleOwner) view;
        LifecycleProvider<Lifecycle.Event> provider;
        synchronized (PROVIDERS) {
            provider = PROVIDERS.get(owner);
            if (provider == null) {
                provider = AndroidLifecycle.createLifecycleProvider(owner);
                PROVIDERS.put(owner, provider);
            }
        }
        return provider.bindToLifecycle();
    }
}
