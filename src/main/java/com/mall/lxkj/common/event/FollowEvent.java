/*
 * Bundles a list position, a collect flag held as a String, and an author id. The fields are
 * public, so they can be changed even though only getters are offered.
 */
package com.mall.lxkj.common.event;

public class FollowEvent {

    /**
     * 位置
     */
    public int postion;

    public String isCollect;

    public String authorId;

    public FollowEvent(int postion, String isCollect, String authorId) {
        this.postion = postion;
        this.isCollect = isCollect;
        this.authorId = authorId;
    }

    public int getPostion() {
        return postion;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getAuthorId() {
        return authorId;
    }
}
