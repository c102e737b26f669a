/*
 * Fills the route map for the "gold" group with two activity routes and one provider route, each
 * under the mixed-case path callers use. The entries are plain puts, so a key already in the map
 * is replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrerio.skincare.gold.component.service.GoldInfoServiceImpl;
import com.dalrerio.skincare.gold.mvp.ui.activity.DetailActivity;
import com.dalrerio.skincare.gold.mvp.ui.activity.GoldHomeActivity;

import java.util.Map;

public class ARouter$$Group$$gold implements IRouteGroup {
  /**
   * Loads the into record.
   *
   * @param routes The route record map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/gold/DetailActivity", RouteMeta.build(RouteType.ACTIVITY, DetailActivity.class, "/gold/detailactivity", "gold", null, -1, Integer.MIN_VALUE));
    routes.put("/gold/HomeActivity", RouteMeta.build(RouteType.ACTIVITY, GoldHomeActivity.class, "/gold/homeactivity", "gold", null, -1, Integer.MIN_VALUE));
    // The same implementation is also registered by interface name in the gold provider group,
    // where its stored path keeps mixed case instead of this lowercased form.
    routes.put("/gold/service/GoldInfoService", RouteMeta.build(RouteType.PROVIDER, GoldInfoServiceImpl.class, "/gold/service/goldinfoservice", "gold", null, -1, Integer.MIN_VALUE));
  }
}
