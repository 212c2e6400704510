/*
 * Holds city, coordinates, paging, search text and sort type, all as Strings, so the caller must
 * turn numeric values such as lat, lon, pageNo and pageSize into text; for example,
 * String.valueOf(10) gives "10".
 */
package com.mall.lxkj.main.entity;

/**
 * Enterprise (job post) list request body.
 */
public class EnterpriseJsonBean {

    private String city;
    private String lat;
    private String lon;
    private String pageNo;
    private String pageSize;
    /**
     * searchKey and sortType are free text; this class neither checks nor limits their values, and
     * unset fields stay null.
     */
    private String searchKey;
    private String sortType;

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

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
