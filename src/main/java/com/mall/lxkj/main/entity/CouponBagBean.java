package com.mall.lxkj.main.entity;

/**
 * A usable coupon and its amount; lists of these are sorted by price.
 */
public class CouponBagBean {

    private String cid;
    private Double price;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
