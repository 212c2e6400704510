/*
 * Holds two String fields, city and type, each with a getter and a setter. A field that is never
 * set stays null.
 */
package com.mall.lxkj.main.entity;

/**
 * Banner request body.
 */
public class BannerJsonBean {

    private String city;
    private String type;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
