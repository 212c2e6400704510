/*
 * Models a list of merchants, each with name, activity text, discount remarks, intro link,
 * address, coordinates and phone, all as strings. OfflineVipDetailsBean uses the same merchant
 * type for its own list.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A merchant is passed to OfflineDetailsActivity as the "details" extra, so it is Serializable.
 */
public class OfflineVipListBean extends BaseBean {
    /**
     * The list stays null until it is set, so code iterating getMallList() needs a null check.
     */
    private List<MallListBean> mallList;

    public List<MallListBean> getMallList() {
        return mallList;
    }

    public void setMallList(List<MallListBean> mallList) {
        this.mallList = mallList;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class structure. A field
     * change alters it, and reading bytes written with the older shape then fails with
     * InvalidClassException.
     */
    public static class MallListBean implements Serializable {
        private String name;
        private String activity;
        private String discountRemarks;
        private String introUrl;
        private String location;
        /**
         * lat and lng are text, so map or distance code must parse them. For example,
         * Double.parseDouble("30.5") gives 30.5, while a null or empty value throws instead.
         */
        private String lat;
        private String lng;
        private String mobile;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public String getDiscountRemarks() {
            return discountRemarks;
        }

        public void setDiscountRemarks(String discountRemarks) {
            this.discountRemarks = discountRemarks;
        }

        public String getIntroUrl() {
            return introUrl;
        }

        public void setIntroUrl(String introUrl) {
            this.introUrl = introUrl;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
