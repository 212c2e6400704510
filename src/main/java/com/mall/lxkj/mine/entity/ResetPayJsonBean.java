/*
 * Holds a user id and an old and a new pay password as plain string fields with getters and
 * setters, in the shape Gson serializes into a JSON request body. No value is checked or changed
 * on the way in or out.
 */
package com.mall.lxkj.mine.entity;

public class ResetPayJsonBean {

    private String newpaypassword;
    private String oldpaypassword;
    private String uid;

    public String getNewpaypassword() {
        return newpaypassword;
    }

    public void setNewpaypassword(String newpaypassword) {
        this.newpaypassword = newpaypassword;
    }

    public String getOldpaypassword() {
        return oldpaypassword;
    }

    public void setOldpaypassword(String oldpaypassword) {
        this.oldpaypassword = oldpaypassword;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
