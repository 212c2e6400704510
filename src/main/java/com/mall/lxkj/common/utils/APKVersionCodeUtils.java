package com.mall.lxkj.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads this app's own version from the package manager.
 */
public class APKVersionCodeUtils {

    /**
     * The installed versionCode, or 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
