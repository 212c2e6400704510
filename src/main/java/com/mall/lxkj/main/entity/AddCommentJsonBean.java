/*
 * Holds uid, videoId and the comment content as Strings, each with a getter and a setter. A field
 * that is never set stays null.
 */
package com.mall.lxkj.main.entity;

/**
 * Video comment request body.
 */
public class AddCommentJsonBean {

    private String uid;
    private String videoId;
    private String content;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
