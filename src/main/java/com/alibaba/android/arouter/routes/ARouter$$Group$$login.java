package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mall.lxkj.login.ui.LoginActivity;
import com.mall.lxkj.login.ui.LoginBindingActivity;
import com.mall.lxkj.login.ui.ResetLoginPwdActivity;
import java.util.Map;

/**
 * ARouter route table in the shape arouter-compiler generates; written by hand because the build
 * runs no annotation processors. ARouter finds it by its package at start-up.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/binding", RouteMeta.build(RouteType.ACTIVITY, LoginBindingActivity.class, "/login/binding", "login", null, -1, -2147483648));
    atlas.put("/login/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/login", "login", null, -1, -2147483648));
    atlas.put("/login/resetLoginPwd", RouteMeta.build(RouteType.ACTIVITY, ResetLoginPwdActivity.class, "/login/resetLoginPwd", "login", null, -1, -2147483648));
  }
}
