/*
 * Holds one shop's details: name, header image and gallery, score and star, opening text,
 * distance, phone, location and coordinates, a collected value, an Integer vip, delivery and
 * guideline text, two URLs, a license list and a list of coupons. Apart from vip, every field is a
 * String or a List. All of them change only through setters. Each coupon is the nested
 * CouponListBean, which carries just amountLimit and money.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Food shop details response. vip is read as a number (compared with 1).
 */
public class FoodShopDetailsBean extends BaseBean {

    private String name;
    private String headImage;
    private List<String> images;
    private String score;
    private String star;
    private String opening;
    private String distance;
    private String phone;
    private String location;
    /**
     * lat and lng are Strings, so map or distance code must parse them; for example,
     * Double.parseDouble("30.5") gives 30.5. A null value throws NullPointerException and a blank
     * one throws NumberFormatException.
     */
    private String lat;
    private String lng;
    /**
     * collected is a String, not a boolean, so toggling it means writing back a String value
     * rather than flipping a flag.
     */
    private String collected;
    /**
     * vip is a boxed Integer and can be null. Writing vip == 1 unboxes it and throws
     * NullPointerException on null, while Integer.valueOf(1).equals(vip) just returns false.
     */
    private Integer vip;
    private String minDeliveryCost;
    private String tableGuidelines;
    /**
     * announcementUrl and introDetailUrl are held as plain Strings, and this class does not check
     * their form.
     */
    private String announcementUrl;
    private String introDetailUrl;
    private List<String> otherLicenses;
    /**
     * The element type is the nested CouponListBean declared below, not the top-level
     * CouponListBean in this package; the names match, but the types do not, so a list of one
     * cannot be assigned to the other.
     */
    private List<CouponListBean> couponList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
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

    public String getOpening() {
        return opening;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public String getCollected() {
        return collected;
    }

    public void setCollected(String collected) {
        this.collected = collected;
    }

    public Integer getVip() {
        return vip;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    public String getMinDeliveryCost() {
        return minDeliveryCost;
    }

    public void setMinDeliveryCost(String minDeliveryCost) {
        this.minDeliveryCost = minDeliveryCost;
    }

    public String getTableGuidelines() {
        return tableGuidelines;
    }

    public void setTableGuidelines(String tableGuidelines) {
        this.tableGuidelines = tableGuidelines;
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

    public List<String> getOtherLicenses() {
        return otherLicenses;
    }

    public void setOtherLicenses(List<String> otherLicenses) {
        this.otherLicenses = otherLicenses;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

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
    }

    /**
     * Each coupon here holds only amountLimit and money as text; code that needs id or expireDate
     * must use the page-list coupon entries instead.
     */
    public static class CouponListBean {

        private String amountLimit;
        private String money;

        public String getAmountLimit() {
            return amountLimit;
        }

        public void setAmountLimit(String amountLimit) {
            this.amountLimit = amountLimit;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
