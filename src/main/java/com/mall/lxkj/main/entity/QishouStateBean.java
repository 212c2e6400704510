/*
 * Holds a status snapshot as strings: an order state, a latitude and longitude pair, two distances
 * and a tem value.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

public class QishouStateBean extends BaseBean {
    private String orderState;
    /**
     * lat and lng are separate strings, so a caller building a coordinate must parse both and
     * handle either being null or blank.
     */
    private String lat;
    private String lng;
    /**
     * Neither shopDistance nor memberDistance states a unit in this class.
     */
    private String shopDistance;
    private String memberDistance;
    private String tem;

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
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

    public String getShopDistance() {
        return shopDistance;
    }

    public void setShopDistance(String shopDistance) {
        this.shopDistance = shopDistance;
    }

    public String getMemberDistance() {
        return memberDistance;
    }

    public void setMemberDistance(String memberDistance) {
        this.memberDistance = memberDistance;
    }

    public String getTem() {
        return tem;
    }

    public void setTem(String tem) {
        this.tem = tem;
    }
}
