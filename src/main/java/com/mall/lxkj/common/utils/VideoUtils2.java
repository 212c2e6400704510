package com.mall.lxkj.common.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * Video frame grabbing.
 */
public class VideoUtils2 {
    private static final VideoUtils2 INSTANCE = new VideoUtils2();

    public static VideoUtils2 getInstance() {
        return INSTANCE;
    }

    /**
     * A frame near the start of the video at url (http(s) or a local path); null on failure.
     * Blocks while the source is read, so call it off the main thread.
     */
    public Bitmap createVideoThumbnail(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
