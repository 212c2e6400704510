package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mall.lxkj.main.ui.activity.VipRechargeOfflineActivity;
import java.util.Map;

/**
 * ARouter route table in the shape arouter-compiler generates; written by hand because the build
 * runs no annotation processors. ARouter finds it by its package at start-up.
 */
public class ARouter$$Group$$offline implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/offline/pay", RouteMeta.build(RouteType.ACTIVITY, VipRechargeOfflineActivity.class, "/offline/pay", "offline", null, -1, -2147483648));
  }
}
