/*
 * Plays one banner video in a fragment. getInstance stores the URL in the arguments Bundle, and
 * initView reads it back and builds a cover ImageView that Glide loads from that same URL. It then
 * configures the bound player with the cover, the URL and callbacks that turn sound on when
 * playback is prepared outside fullscreen and on entering or leaving fullscreen. The player's back
 * button finishes the current activity through ViewManager, and onDestroyView releases videos
 * through GSYVideoManager.
 */
package com.mall.lxkj.main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.mall.lxkj.common.base.BaseFragment;
import com.mall.lxkj.common.base.ViewManager;
import com.mall.lxkj.main.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class BannerVideoFragment extends BaseFragment {
    private String videoUrl = "";

    /**
     * As with the image banner, the URL is also kept in the arguments Bundle and survives recreation.
     */
    public static BannerVideoFragment getInstance(String videoUrl) {
        BannerVideoFragment fragment = new BannerVideoFragment();
        fragment.videoUrl = videoUrl;
        Bundle args = new Bundle();
        args.putString("videoUrl", videoUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_banner_video;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            videoUrl = getArguments().getString("videoUrl", videoUrl);
        }
        // The cover view is created in code rather than taken from the layout and is handed to the
        // player as its thumbnail; CENTER_CROP fills it without distortion.
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //加载封面
        Glide.with(getActivity()).load(videoUrl).into(imageView);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbPlay(true)
                .setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(videoUrl)
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setPlayTag("")
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(1)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Outside fullscreen, sound is turned on here; in fullscreen the
                        // enter-fullscreen callback below does it instead.
                        if (!gsyVideoPlayer.isIfCurrentIsFullscreen())
                            GSYVideoManager.instance().setNeedMute(false);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                        // The title comes from the first extra argument the player passes, so
                        // objects must hold at least one String here or this throws.
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                })
                .build(gsyVideoPlayer);
        //标题隐藏
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        //返回键关闭当前页面
        gsyVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewManager.getInstance().finishActivity();
            }
        });
    }

    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer gsyVideoPlayer;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after the superclass tears down the view, so playback is stopped once the
        // player is no longer shown.
        GSYVideoManager.releaseAllVideos();
    }
}
