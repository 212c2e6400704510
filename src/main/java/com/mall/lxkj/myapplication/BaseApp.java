/*
 * Application that saves itself in a static field in onCreate; getInstance returns null before
 * that runs.
 */
package com.mall.lxkj.myapplication;

import com.mall.lxkj.common.base.BaseApplication;

/**
 * The app's Application, named in the manifest.
 */
public class BaseApp extends BaseApplication {
    private static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
