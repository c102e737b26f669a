/*
 * Fills the route map for the "home" group with four activity routes and one provider route. Each
 * key is the navigation path, and the stored meta repeats that path in lowercase with group
 * "home", no parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalrerio.skincare.home.component.service.GankInfoServiceImpl;
import com.dalrerio.skincare.home.mvp.ui.activity.GankHomeActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.HomeActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.SettingActivity;
import com.dalrerio.skincare.home.mvp.ui.activity.TeacherIndexActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  /**
   * Loads the into record.
   *
   * @param routes The route record map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    routes.put("/home/GankHomeActivity", RouteMeta.build(RouteType.ACTIVITY, GankHomeActivity.class, "/home/gankhomeactivity", "home", null, -1, Integer.MIN_VALUE));
    routes.put("/home/HomeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/home/homeactivity", "home", null, -1, Integer.MIN_VALUE));
    routes.put("/home/TeacherIndexActivity", RouteMeta.build(RouteType.ACTIVITY, TeacherIndexActivity.class, "/home/teacherindexactivity", "home", null, -1, Integer.MIN_VALUE));
    // This implementation can also be reached by interface name through the home provider group.
    routes.put("/home/service/GankInfoService", RouteMeta.build(RouteType.PROVIDER, GankInfoServiceImpl.class, "/home/service/gankinfoservice", "home", null, -1, Integer.MIN_VALUE));
    // Unlike the other activity keys, this key starts with a lowercase s, so a lookup must use
    // "/home/settingActivity" exactly. The stored path is lowercased either way.
    routes.put("/home/settingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/home/settingactivity", "home", null, -1, Integer.MIN_VALUE));
  }
}
