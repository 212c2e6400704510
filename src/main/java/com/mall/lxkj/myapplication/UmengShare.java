package com.mall.lxkj.myapplication;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.mall.lxkj.common.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares through Umeng: opens the share board (WeChat friends / moments) for a web link or an
 * image, and tells the user how the share ended.
 */
public class UmengShare {
    private static UmengShare instance;

    private final Context context;

    private UmengShare(Context context) {
        this.context = context;
    }

    /**
     * Remembers the screen that shareImage shares from.
     */
    public static UmengShare getInstance(Context context) {
        instance = new UmengShare(context);
        return instance;
    }

    public static void shareImage(Bitmap bitmap) {
        Activity activity = (Activity) instance.context;
        new ShareAction(activity)
                .withMedia(new UMImage(activity, bitmap))
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(LISTENER)
                .open();
    }

    /**
     * Shares the link url with a title, a description and the picture at image as its thumbnail.
     */
    public static void shareWeb2(Activity activity, String image, String url, String title, String description) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(new UMImage(activity, image));
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(LISTENER)
                .open();
    }

    private static final UMShareListener LISTENER = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShortToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShortToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShortToast("分享取消");
        }
    };
}
