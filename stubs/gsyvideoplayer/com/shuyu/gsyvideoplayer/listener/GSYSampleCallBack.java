package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack (no registry serves GSYVideoPlayer): the player
 * callbacks, empty here for subclasses to override. The extra arguments are the title and the
 * player.
 */
public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
