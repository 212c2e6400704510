/*
 * Holds the detail of one points order, with a single goods entry kept in flat fields rather than
 * a nested list. Every value, including the public storePhone field, is a String, and the private
 * ones are read and written through accessor pairs that pass values straight through. There is no
 * store object or goods list here, so the goods name, image, SKU name, price and count describe
 * exactly one item, and any field not set stays null.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

/**
 * Points order detail. storePhone is read as a field by OrderJfDetailsActivity.
 */
public class OrderJfDetailsBean extends BaseBean {
    public String storePhone;
    private String id;
    private String orderState;
    private String goodsName;
    private String goodsImage;
    private String goodsSkuName;
    /**
     * price and count are text, so parse both before multiplying them, since + on two strings
     * joins them instead of adding.
     */
    private String price;
    private String count;
    private String name;
    private String phone;
    private String location;
    /**
     * The three dates are unformatted strings, and any of them may still be null.
     */
    private String placeDate;
    private String sendDate;
    private String takeDate;
    /**
     * The logistics fields are independent strings, with no check that they are set together.
     */
    private String logisticsCode;
    private String logisticsName;
    private String logisticsNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsSkuName() {
        return goodsSkuName;
    }

    public void setGoodsSkuName(String goodsSkuName) {
        this.goodsSkuName = goodsSkuName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPlaceDate() {
        return placeDate;
    }

    public void setPlaceDate(String placeDate) {
        this.placeDate = placeDate;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getTakeDate() {
        return takeDate;
    }

    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }
}
