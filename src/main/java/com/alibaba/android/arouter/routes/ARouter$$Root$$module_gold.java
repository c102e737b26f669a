package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_gold implements IRouteRoot {
  /**
   * Loads the into record.
   *
   * @param routes The route record map.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The "gold" key must equal the group string in every gold route entry.
    routes.put("gold", ARouter$$Group$$gold.class);
  }
}
