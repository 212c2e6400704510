/*
 * Holds one page of goods comments. Each row has content, createDate, score, replyContent and an
 * images list, plus a nested MemberBean with the member's avatar and nickname.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Goods comment list response.
 */
public class Comment1ListBean extends BaseBean {

    /**
     * A String, so parse it before using it as the last page number.
     */
    private String totalPage;
    private List<DataListBean> dataList;

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private String content;
        private String createDate;
        /**
         * score is text. Showing it as a count needs a parse, for example "4" becomes 4, and a
         * null or non-numeric value makes Integer.parseInt throw.
         */
        private String score;
        /**
         * Stays null when never set, so a view can test it for null or empty before showing a
         * reply section.
         */
        private String replyContent;
        /**
         * images may be null or empty, and a grid that shows them must handle both cases.
         */
        private List<String> images;
        private MemberBean member;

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

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        /**
         * A distinct type from the MemberBean in Collection4ListBean, even though the fields
         * match.
         */
        public static class MemberBean {

            private String avatar;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
