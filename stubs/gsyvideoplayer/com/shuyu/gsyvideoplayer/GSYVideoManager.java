package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager (no registry serves GSYVideoPlayer; playback is a
 * renderer): the one shared "media player": which player and URL it plays, whether it is playing
 * or paused, muted, and whether the URL is played through the cache. Nothing is decoded.
 */
public class GSYVideoManager {
    private static GSYVideoManager instance;

    private StandardGSYVideoPlayer currentPlayer;
    private String url;
    private boolean cacheFile;
    private boolean playing;
    private boolean needMute;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Stops whatever plays and puts its player back to its first state. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        StandardGSYVideoPlayer player = manager.currentPlayer;
        manager.currentPlayer = null;
        manager.url = null;
        manager.cacheFile = false;
        manager.playing = false;
        if (player != null) {
            player.onVideoReset();
        }
    }

    /** Makes the player the current one and starts its URL. */
    public void prepare(StandardGSYVideoPlayer player, String url, boolean cache) {
        StandardGSYVideoPlayer previous = currentPlayer;
        currentPlayer = player;
        this.url = url;
        this.cacheFile = cache;
        this.playing = true;
        if (previous != null && previous != player) {
            previous.onVideoReset();
        }
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isCacheFile() {
        return cacheFile;
    }

    public void start() {
        if (url != null) {
            playing = true;
        }
    }

    public void pause() {
        playing = false;
    }
}
