/*
 * Registers the app's single router interceptor, RouterInterceptor, into the interceptor map the
 * router supplies.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.dalrerio.skincare.app.global.RouterInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  /**
   * Loads the into record.
   *
   * @param interceptors The Interceptor map.
   */
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // The key 8 is the priority the router uses to place this interceptor among any others.
    interceptors.put(8, RouterInterceptor.class);
  }
}
