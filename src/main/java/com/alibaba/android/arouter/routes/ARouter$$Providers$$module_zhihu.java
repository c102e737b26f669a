/*
 * Maps the fully qualified name of the zhihu info service interface to its implementation, letting
 * the router find the provider by type instead of by route path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.dalrerio.skincare.zhihu.component.service.ZhihuInfoServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$module_zhihu implements IProviderGroup {
  /**
   * Loads the into record.
   *
   * @param providers The route record map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path here keeps its mixed case, while the zhihu route group stores the same provider
    // under a lowercased path.
    providers.put("com.dalrerio.skincare.commonservice.zhihu.service.ZhihuInfoService", RouteMeta.build(RouteType.PROVIDER, ZhihuInfoServiceImpl.class, "/zhihu/service/ZhihuInfoService", "zhihu", null, -1, Integer.MIN_VALUE));
  }
}
