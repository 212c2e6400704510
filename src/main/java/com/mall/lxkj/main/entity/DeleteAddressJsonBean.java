/*
 * Holds a user id and an address id, both Strings that stay null until their setters are called.
 */
package com.mall.lxkj.main.entity;

/**
 * Address delete request body.
 */
public class DeleteAddressJsonBean {

    private String uid;
    private String addressid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }
}
