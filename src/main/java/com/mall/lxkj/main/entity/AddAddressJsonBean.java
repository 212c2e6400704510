/*
 * Each field has a getter and a setter, except defaults, which has only a setter. Every value is a
 * String, including the coordinates and the flag, so they are carried as text. Any field that is
 * never set stays null.
 */
package com.mall.lxkj.main.entity;

/**
 * Address add/edit request body (sent as JSON).
 */
public class AddAddressJsonBean {

    /**
     * id and ids are separate fields and are set independently.
     */
    private String id;
    private String ids;
    private String uid;
    private String name;
    private String phone;
    private String sex;
    private String label;
    /**
     * The address is split into province, city, district and location, each kept as its own
     * string. Nothing here joins them or checks that they are consistent.
     */
    private String province;
    private String city;
    private String district;
    private String location;
    /**
     * lat and lng are stored as text as the caller formats them. No number parsing or range check
     * is done here.
     */
    private String lat;
    private String lng;
    /** "1" makes the address the default one */
    private String defaults;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    /**
     * There is no getter, so callers can set the flag but cannot read it back from this object.
     */
    public void setDefaults(String defaults) {
        this.defaults = defaults;
    }
}
