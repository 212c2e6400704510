/*
 * Carries a user id, a video id and paging values; pageNo and pageSize are ints that read 0 until
 * their setters run, so both should be set before the bean is used.
 */
package com.mall.lxkj.main.entity;

/**
 * Video comment list request body.
 */
public class CommentListJsonBean {

    private String uid;
    private String videoId;
    private int pageNo;
    private int pageSize;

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

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
