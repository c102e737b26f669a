/*
 * Maps the fully qualified name of the gank info service interface to its implementation in the
 * "home" group, so the provider can be looked up by type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.dalrerio.skincare.home.component.service.GankInfoServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$module_home implements IProviderGroup {
  /**
   * Loads the into record.
   *
   * @param providers The route record map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The interface package says gank while the group is "home", and the stored path keeps mixed
    // case, unlike the home group's lowercased entry.
    providers.put("com.dalrerio.skincare.commonservice.gank.service.GankInfoService", RouteMeta.build(RouteType.PROVIDER, GankInfoServiceImpl.class, "/home/service/GankInfoService", "home", null, -1, Integer.MIN_VALUE));
  }
}
