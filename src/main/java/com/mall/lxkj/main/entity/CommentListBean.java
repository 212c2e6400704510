/*
 * Holds one page of video comments: a total count as text, a page count as an int, and per comment
 * an id, nickname, icon, text, date, hits and isHit, all plain fields changed only through
 * setters.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Video comment list response.
 */
public class CommentListBean extends BaseBean {

    /**
     * totalCount is a String while totalPage is an int, so the two are handled differently: the
     * count must be parsed before any arithmetic, while the page count compares directly.
     */
    private String totalCount;
    /**
     * As a primitive, totalPage cannot be null and reads 0 until setTotalPage is called, so a page
     * count of zero and one that was never set look the same.
     */
    private int totalPage;
    private List<DataListBean> dataList;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private String commentId;
        private String nickname;
        private String icon;
        private String content;
        private String createDate;
        /**
         * hits and isHit are both text; changing the count means parsing the String, adjusting it
         * and writing a String back.
         */
        private String hits;
        private String isHit;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getIsHit() {
            return isHit;
        }

        public void setIsHit(String isHit) {
            this.isHit = isHit;
        }
    }
}
