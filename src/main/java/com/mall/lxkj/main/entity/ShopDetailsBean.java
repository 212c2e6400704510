/*
 * Holds a shop's profile: name, logo, phone and location text with lat and lng, plus score, star
 * and vip values, a collected value and two detail URLs. It also holds image and license lists,
 * the shop's goods categories and its coupons. All scalars are strings, including the coordinates
 * and rating values, so a map or star display must parse them first. The category rows override
 * toString to return their name, so any widget that renders items through toString shows the
 * category name directly. Each coupon carries a money value and an amountLimit value.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

public class ShopDetailsBean extends BaseBean {
    private String name;
    private String logo;
    private String phone;
    private String location;
    /**
     * lat and lng are separate strings, and a null or non-numeric value breaks parsing, so a
     * caller must guard both before building a coordinate.
     */
    private String lat;
    private String lng;
    private String score;
    /**
     * score and star are both strings, and this class fixes no range for either.
     */
    private String star;
    private String vip;
    private String collected;
    private String announcementUrl;
    private String introDetailUrl;
    private List<String> images;
    private List<String> otherLicenses;
    /**
     * classifyList and couponList have no default, so they stay null until set.
     */
    private List<ClassifyListBean> classifyList;
    private List<CouponListBean> couponList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getCollected() {
        return collected;
    }

    public void setCollected(String collected) {
        this.collected = collected;
    }

    public String getAnnouncementUrl() {
        return announcementUrl;
    }

    public void setAnnouncementUrl(String announcementUrl) {
        this.announcementUrl = announcementUrl;
    }

    public String getIntroDetailUrl() {
        return introDetailUrl;
    }

    public void setIntroDetailUrl(String introDetailUrl) {
        this.introDetailUrl = introDetailUrl;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getOtherLicenses() {
        return otherLicenses;
    }

    public void setOtherLicenses(List<String> otherLicenses) {
        this.otherLicenses = otherLicenses;
    }

    public List<ClassifyListBean> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<ClassifyListBean> classifyList) {
        this.classifyList = classifyList;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    /**
     * A goods category; the category popup lists it by its name (toString).
     */
    public static class ClassifyListBean {
        private String id;
        private String name;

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

        @Override
        public String toString() {
            // Returns name as is, so a category with no name makes toString return null rather
            // than an empty string.
            return name;
        }
    }

    public static class CouponListBean {
        private String money;
        /**
         * money and amountLimit are both strings, and the class sets no relation between them. Any
         * comparison with an order total requires parsing first.
         */
        private String amountLimit;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAmountLimit() {
            return amountLimit;
        }

        public void setAmountLimit(String amountLimit) {
            this.amountLimit = amountLimit;
        }
    }
}
