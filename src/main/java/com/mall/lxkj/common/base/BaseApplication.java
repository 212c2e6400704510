package com.mall.lxkj.common.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

/**
 * Application base: keeps the instance for code without a context and starts the libraries the
 * screens rely on (utilcode's SPUtils and ToastUtils, ARouter's routes).
 */
public class BaseApplication extends Application {
    private static BaseApplication ins;

    public static BaseApplication getIns() {
        return ins;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ins = this;
        Utils.init(this);
        ARouter.init(this);
    }
}
