/*
 * Every field is a String, including the coordinates and the page values. Callers therefore
 * convert numbers to text before setting them; for example, the first page is set as "1". A field
 * that is never set stays null.
 */
package com.mall.lxkj.main.entity;

/**
 * Paged list request body with location.
 */
public class AgencyJsonBean {

    private String uid;
    private String type;
    private String city;
    private String lat;
    /**
     * The longitude here is named lon, while AddAddressJsonBean uses lng. Each name must stay as
     * it is for its own request.
     */
    private String lon;
    /**
     * pageNo and pageSize together pick the slice of the list. For example, pageNo "2" with
     * pageSize "10" asks for the second group of ten.
     */
    private String pageNo;
    private String pageSize;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
