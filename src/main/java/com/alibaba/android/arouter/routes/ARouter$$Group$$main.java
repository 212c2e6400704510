/*
 * Fills the route map ARouter passes in with the seven screens of the "main" group, each keyed by
 * its own path. ARouter$$Root$$app maps the name "main" to this class, so every path here starts
 * with /main/ and repeats "main" as its group. A new screen needs both the prefix and the group
 * name, or lookups by group will not reach it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mall.lxkj.main.ui.activity.InfoDetailsActivity;
import com.mall.lxkj.main.ui.activity.MainActivity;
import com.mall.lxkj.main.ui.activity.NoviceActivity;
import com.mall.lxkj.main.ui.activity.PostDetailsActivity;
import com.mall.lxkj.main.ui.activity.SettleCanteenActivity;
import com.mall.lxkj.main.ui.activity.SignatureActivity;
import com.mall.lxkj.main.ui.activity.WebViewActivity;
import java.util.Map;

/**
 * ARouter route table in the shape arouter-compiler generates; written by hand because the build
 * runs no annotation processors. ARouter finds it by its package at start-up.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the third argument must be the same path. null leaves the route with no
    // parameter-type map, and -1 and -2147483648 (Integer.MIN_VALUE) are passed unchanged for
    // every route.
    atlas.put("/main/infodetails", RouteMeta.build(RouteType.ACTIVITY, InfoDetailsActivity.class, "/main/infodetails", "main", null, -1, -2147483648));
    atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main", "main", null, -1, -2147483648));
    atlas.put("/main/novice", RouteMeta.build(RouteType.ACTIVITY, NoviceActivity.class, "/main/novice", "main", null, -1, -2147483648));
    atlas.put("/main/post", RouteMeta.build(RouteType.ACTIVITY, PostDetailsActivity.class, "/main/post", "main", null, -1, -2147483648));
    atlas.put("/main/settle", RouteMeta.build(RouteType.ACTIVITY, SettleCanteenActivity.class, "/main/settle", "main", null, -1, -2147483648));
    atlas.put("/main/signature", RouteMeta.build(RouteType.ACTIVITY, SignatureActivity.class, "/main/signature", "main", null, -1, -2147483648));
    atlas.put("/main/webview", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/main/webview", "main", null, -1, -2147483648));
  }
}
