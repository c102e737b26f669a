/*
 * Maps the fully qualified name of the gold info service interface to its implementation, so the
 * router can resolve the provider by type rather than by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.dalrerio.skincare.gold.component.service.GoldInfoServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$module_gold implements IProviderGroup {
  /**
   * Loads the into record.
   *
   * @param providers The route record map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The stored path keeps mixed case, unlike the lowercased path of the same provider in the
    // gold route group.
    providers.put("com.dalrerio.skincare.commonservice.gold.service.GoldInfoService", RouteMeta.build(RouteType.PROVIDER, GoldInfoServiceImpl.class, "/gold/service/GoldInfoService", "gold", null, -1, Integer.MIN_VALUE));
  }
}
