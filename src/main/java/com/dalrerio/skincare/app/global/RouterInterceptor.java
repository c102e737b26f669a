/*
 * Global ARouter interceptor that lets every navigation through unchanged. Its init has nothing to
 * prepare.
 */
package com.dalrerio.skincare.app.global;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * ARouter 全局拦截器 (优先级 8, 见 ARouter$$Interceptors$$app): 所有路由照常放行
 */
@Interceptor(priority = 8)
public class RouterInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Calling onContinue releases the postcard to the next interceptor or to navigation.
        // Calling neither onContinue nor onInterrupt would leave the navigation waiting until
        // ARouter's interceptor timeout.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
    }
}
