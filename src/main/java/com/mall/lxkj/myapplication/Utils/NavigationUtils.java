package com.mall.lxkj.myapplication.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;
import com.mall.lxkj.common.utils.ToastUtils;

/**
 * Opens route planning to a place in a map app (AMap, Baidu or Tencent maps). Coordinates are
 * GCJ-02, as the server gives them. Without that map app installed it says so with a toast.
 */
public class NavigationUtils {
    private static final String GAODE = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String TENCENT = "com.tencent.map";

    public static void goToGaode(Double lat, Double lng, String address) {
        Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication=" + appName()
                + "&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(address) + "&dev=0&t=0");
        open(GAODE, uri, "高德地图");
    }

    public static void goToBaidu(Double lat, Double lng, String address) {
        Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lng
                + "|name:" + Uri.encode(address) + "&coord_type=gcj02&mode=driving&src=" + appName());
        open(BAIDU, uri, "百度地图");
    }

    public static void goToTencent(Double lat, Double lng, String address) {
        Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + Uri.encode(address)
                + "&tocoord=" + lat + "," + lng + "&referer=" + appName());
        open(TENCENT, uri, "腾讯地图");
    }

    private static String appName() {
        return Utils.getApp().getPackageName();
    }

    private static void open(String pkg, Uri uri, String mapName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(pkg);
        // the map app runs in its own task, so the application context starts it
        Context context = Utils.getApp();
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.showShortToast("请先安装" + mapName);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
