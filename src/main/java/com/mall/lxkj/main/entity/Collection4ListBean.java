/*
 * Holds one page of collected info posts. Each row has an id, title, image, infoCharge and
 * createDate, plus a nested MemberBean with the member's avatar and nickname.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Collected info posts response.
 */
public class Collection4ListBean extends BaseBean {

    /**
     * Kept as a String; parse it before comparing it with the page being loaded.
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

        private String id;
        private String title;
        private String image;
        /**
         * infoCharge is text with no meaning or format fixed here, so callers read it as given.
         */
        private String infoCharge;
        /**
         * Stored unparsed. Sorting by date needs parsing first, because text order matches time
         * order only for fixed-width formats.
         */
        private String createDate;
        /**
         * Starts null; check it before reading the avatar or nickname.
         */
        private MemberBean member;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getInfoCharge() {
            return infoCharge;
        }

        public void setInfoCharge(String infoCharge) {
            this.infoCharge = infoCharge;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        /**
         * Same shape as Comment1ListBean's MemberBean but a distinct nested type, so an instance
         * of one cannot be passed where the other is expected.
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
