/*
 * Connects the video banner fragment to its layout. The constructor finds the required player view
 * by id and casts it into gsyVideoPlayer, and unbind clears that field. A second unbind throws,
 * because target is already null by then.
 */
package com.mall.lxkj.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mall.lxkj.main.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class BannerVideoFragment_ViewBinding implements Unbinder {
    private BannerVideoFragment target;

    @UiThread
    public BannerVideoFragment_ViewBinding(BannerVideoFragment target, View source) {
        this.target = target;

        target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'gsyVideoPlayer'", StandardGSYVideoPlayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerVideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind hit the check above.
        this.target = null;

        target.gsyVideoPlayer = null;
    }
}
