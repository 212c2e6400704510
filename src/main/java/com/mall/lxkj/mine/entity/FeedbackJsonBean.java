/*
 * Request body with the user's uid and the feedback content as strings; with Gson, the field names
 * become the JSON keys.
 */
package com.mall.lxkj.mine.entity;

public class FeedbackJsonBean {
    private String uid;
    private String content;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
