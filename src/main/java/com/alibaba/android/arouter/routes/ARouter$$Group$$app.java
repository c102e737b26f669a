/*
 * Registers the "app" group's two activity routes, for MainActivity and SplashActivity, into the
 * map the router passes in. Each entry is keyed by the path callers navigate with, and nothing is
 * kept between calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrerio.skincare.app.mvp.ui.activity.MainActivity;
import com.dalrerio.skincare.app.mvp.ui.activity.SplashActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Loads the into record.
   *
   * @param routes The route record map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // The map key keeps mixed case, but the path stored in the meta is lowercased. The null, -1
    // and Integer.MIN_VALUE arguments leave parameter types, priority and extra at their defaults.
    routes.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, Integer.MIN_VALUE));
    routes.put("/app/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splashactivity", "app", null, -1, Integer.MIN_VALUE));
  }
}
