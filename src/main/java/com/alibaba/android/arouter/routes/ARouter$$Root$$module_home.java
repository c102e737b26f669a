package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_home implements IRouteRoot {
  /**
   * Loads the into record.
   *
   * @param routes The route record map.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Maps group "home" to its table. The key must match each entry's group string.
    routes.put("home", ARouter$$Group$$home.class);
  }
}
