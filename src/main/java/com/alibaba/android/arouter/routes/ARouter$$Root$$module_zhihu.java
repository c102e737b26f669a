package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_zhihu implements IRouteRoot {
  /**
   * Loads the into record.
   *
   * @param routes The route record map.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Maps group "zhihu" to its table. The key must match each entry's group string.
    routes.put("zhihu", ARouter$$Group$$zhihu.class);
  }
}
