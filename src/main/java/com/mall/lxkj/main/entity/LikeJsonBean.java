/*
 * A request body that names a user by uid, a comment by commentId and a type String; none of the
 * three is checked here.
 */
package com.mall.lxkj.main.entity;

public class LikeJsonBean {
    private String uid;
    private String commentId;
    private String type;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
