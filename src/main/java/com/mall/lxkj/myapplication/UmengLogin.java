package com.mall.lxkj.myapplication;

import android.app.Activity;

import com.mall.lxkj.common.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Third-party sign-in through Umeng: asks the platform (type "wx" = WeChat) for the user's
 * profile and hands its id, avatar and name to the callback; a failure or cancel is told to the
 * user instead.
 */
public class UmengLogin {

    public interface LoginSuccessCallback {
        void getLoginData(String uid, String iconurl, String name, String type);
    }

    public static void shareLoginUmeng(Activity activity, final String type, final LoginSuccessCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                callback.getLoginData(data.get("uid"), data.get("iconurl"), data.get("name"), type);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtils.showShortToast("登录失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtils.showShortToast("登录取消");
            }
        });
    }
}
