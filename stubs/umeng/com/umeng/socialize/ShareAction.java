/*
 * The chained setters only store values, and a pick in open()'s dialog posts onStart then onError
 * to the main thread. The stub never calls onResult and never uses the web link or image, unlike
 * Umeng's SDK, which hands the media to the chosen client.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for Umeng's ShareAction (no registry serves the Umeng SDK; sharing goes to third-party
 * apps): open() shows the share board listing the platforms; a pick reports onStart then onError
 * (no platform client is reachable), backing out reports onCancel.
 */
public class ShareAction {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
    private UMShareListener callback;
    private UMWeb web;
    private UMImage image;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    private void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                listener.onError(target, new IllegalStateException("no " + target + " client available"));
            }
        });
    }

    public void open() {
        final SHARE_MEDIA[] platforms = displayList;
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = label(platforms[i]);
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        platform = platforms[which];
                        share();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callback != null) {
                            callback.onCancel(platform);
                        }
                    }
                })
                .show();
    }

    private static String label(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            default:
                return platform.name();
        }
    }
}
