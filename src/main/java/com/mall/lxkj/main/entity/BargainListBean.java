/*
 * Carries one page of bargain goods: totalPage plus a dataList of DataListBean rows, all Strings
 * set and read through plain accessors.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Bargain goods list response.
 */
public class BargainListBean extends BaseBean {

    /**
     * Kept as text, so paging code must parse it before comparing. As strings, "10" sorts before
     * "9", so a text comparison would put page 10 ahead of page 9.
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
        private String name;
        private String image;
        /**
         * Stored as a String like the other fields. Parse it before any arithmetic, and expect
         * null when it was never set.
         */
        private String freeCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getFreeCount() {
            return freeCount;
        }

        public void setFreeCount(String freeCount) {
            this.freeCount = freeCount;
        }
    }
}
