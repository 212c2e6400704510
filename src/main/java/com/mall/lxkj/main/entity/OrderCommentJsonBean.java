/*
 * Builds a review body from uid, oid and a list of comments, each with gid, score, shopScore,
 * content and images as strings. It does not extend BaseBean and performs no checks of its own.
 */
package com.mall.lxkj.main.entity;

import java.util.List;

/**
 * Order review request (addStoreOrderComment / addShopOrderComment): one entry per goods.
 * images are the uploaded addresses joined with ","; shopScore is sent for food orders only.
 */
public class OrderCommentJsonBean {

    private String uid;
    private String oid;
    /**
     * comments stays null until setComments is called. The setter stores the given list reference,
     * so later changes to that list show up here.
     */
    private List<CommentBean> comments;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }

    public static class CommentBean {
        private String gid;
        /**
         * score and shopScore are strings, so a rating such as 5 is set as "5", for example via
         * String.valueOf(5).
         */
        private String score;
        private String shopScore;
        private String content;
        private String images;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getShopScore() {
            return shopScore;
        }

        public void setShopScore(String shopScore) {
            this.shopScore = shopScore;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }
}
