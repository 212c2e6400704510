/*
 * Registers the seventeen "mine" screens into ARouter's route map, one put per path. Each path is
 * its own key and is tagged with the group "mine", which ARouter$$Root$$app maps to this class.
 * Entries are written in alphabetical path order, but the order carries no meaning because every
 * key is distinct. A repeated key would silently replace the earlier entry, since the atlas is a
 * Map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mall.lxkj.mine.ui.AboutActivity;
import com.mall.lxkj.mine.ui.AliActivity;
import com.mall.lxkj.mine.ui.BalanceDetailsActivity;
import com.mall.lxkj.mine.ui.BillActivity;
import com.mall.lxkj.mine.ui.ExperienceActivity;
import com.mall.lxkj.mine.ui.FeedbackActivity;
import com.mall.lxkj.mine.ui.FileActivity;
import com.mall.lxkj.mine.ui.HelpActivity;
import com.mall.lxkj.mine.ui.InfoActivity;
import com.mall.lxkj.mine.ui.IntegralActivity;
import com.mall.lxkj.mine.ui.QiandaoActivity;
import com.mall.lxkj.mine.ui.QuitActivity;
import com.mall.lxkj.mine.ui.SetActivity;
import com.mall.lxkj.mine.ui.SetPayPwdActivity;
import com.mall.lxkj.mine.ui.SetResetPayActivity;
import com.mall.lxkj.mine.ui.ShareQrcodeActivity;
import com.mall.lxkj.mine.ui.WalletActivity;
import java.util.Map;

/**
 * ARouter route table in the shape arouter-compiler generates; written by hand because the build
 * runs no annotation processors. ARouter finds it by its package at start-up.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  /**
   * ARouter calls this with its shared route map. The method only adds entries and reads nothing,
   * so calling it twice just rewrites the same seventeen values.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each route is of type ACTIVITY, so navigating to the path starts the class given here.
    atlas.put("/mine/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/mine/about", "mine", null, -1, -2147483648));
    atlas.put("/mine/ali", RouteMeta.build(RouteType.ACTIVITY, AliActivity.class, "/mine/ali", "mine", null, -1, -2147483648));
    // Paths may have more than two segments. The group is still "mine", the first segment, and the
    // key is the whole path.
    atlas.put("/mine/balance/details", RouteMeta.build(RouteType.ACTIVITY, BalanceDetailsActivity.class, "/mine/balance/details", "mine", null, -1, -2147483648));
    atlas.put("/mine/bill", RouteMeta.build(RouteType.ACTIVITY, BillActivity.class, "/mine/bill", "mine", null, -1, -2147483648));
    atlas.put("/mine/experience", RouteMeta.build(RouteType.ACTIVITY, ExperienceActivity.class, "/mine/experience", "mine", null, -1, -2147483648));
    atlas.put("/mine/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/mine/feedback", "mine", null, -1, -2147483648));
    atlas.put("/mine/file", RouteMeta.build(RouteType.ACTIVITY, FileActivity.class, "/mine/file", "mine", null, -1, -2147483648));
    atlas.put("/mine/help", RouteMeta.build(RouteType.ACTIVITY, HelpActivity.class, "/mine/help", "mine", null, -1, -2147483648));
    atlas.put("/mine/info", RouteMeta.build(RouteType.ACTIVITY, InfoActivity.class, "/mine/info", "mine", null, -1, -2147483648));
    atlas.put("/mine/integral", RouteMeta.build(RouteType.ACTIVITY, IntegralActivity.class, "/mine/integral", "mine", null, -1, -2147483648));
    atlas.put("/mine/qiandao", RouteMeta.build(RouteType.ACTIVITY, QiandaoActivity.class, "/mine/qiandao", "mine", null, -1, -2147483648));
    atlas.put("/mine/quit", RouteMeta.build(RouteType.ACTIVITY, QuitActivity.class, "/mine/quit", "mine", null, -1, -2147483648));
    // The reset path goes to SetResetPayActivity and the set path below goes to SetPayPwdActivity.
    // The two paths differ by one word, so check which class a change targets.
    atlas.put("/mine/reset/pay/pwd", RouteMeta.build(RouteType.ACTIVITY, SetResetPayActivity.class, "/mine/reset/pay/pwd", "mine", null, -1, -2147483648));
    atlas.put("/mine/set", RouteMeta.build(RouteType.ACTIVITY, SetActivity.class, "/mine/set", "mine", null, -1, -2147483648));
    atlas.put("/mine/set/pay/pwd", RouteMeta.build(RouteType.ACTIVITY, SetPayPwdActivity.class, "/mine/set/pay/pwd", "mine", null, -1, -2147483648));
    atlas.put("/mine/share/qrcode", RouteMeta.build(RouteType.ACTIVITY, ShareQrcodeActivity.class, "/mine/share/qrcode", "mine", null, -1, -2147483648));
    // Last entry: new routes belong inside this method, with the /mine/ prefix and the "mine"
    // group.
    atlas.put("/mine/wallet", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/mine/wallet", "mine", null, -1, -2147483648));
  }
}
