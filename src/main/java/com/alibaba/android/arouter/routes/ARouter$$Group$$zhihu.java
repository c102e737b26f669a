/*
 * Fills the route map for the "zhihu" group with two activity routes and one provider route, keyed
 * by navigation path. This DetailActivity is a different class from the gold group's, and only the
 * path prefix tells the two apart.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrerio.skincare.zhihu.component.service.ZhihuInfoServiceImpl;
import com.dalrerio.skincare.zhihu.mvp.ui.activity.DetailActivity;
import com.dalrerio.skincare.zhihu.mvp.ui.activity.ZhihuHomeActivity;

import java.util.Map;

public class ARouter$$Group$$zhihu implements IRouteGroup {
  /**
   * Loads the into record.
   *
   * @param routes The route record map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/zhihu/DetailActivity", RouteMeta.build(RouteType.ACTIVITY, DetailActivity.class, "/zhihu/detailactivity", "zhihu", null, -1, Integer.MIN_VALUE));
    routes.put("/zhihu/HomeActivity", RouteMeta.build(RouteType.ACTIVITY, ZhihuHomeActivity.class, "/zhihu/homeactivity", "zhihu", null, -1, Integer.MIN_VALUE));
    // The interface-name entry for this provider is in the zhihu provider group, which points at
    // the same implementation class.
    routes.put("/zhihu/service/ZhihuInfoService", RouteMeta.build(RouteType.PROVIDER, ZhihuInfoServiceImpl.class, "/zhihu/service/zhihuinfoservice", "zhihu", null, -1, Integer.MIN_VALUE));
  }
}
