package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * ARouter route table in the shape arouter-compiler generates; written by hand because the build
 * runs no annotation processors. ARouter finds it by its package at start-up.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("info", ARouter$$Group$$info.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("offline", ARouter$$Group$$offline.class);
    routes.put("online", ARouter$$Group$$online.class);
  }
}
