/*
 * Request body with uid, phone and code strings. No format check is made here on the phone number
 * or the code; the values are sent as set.
 */
package com.mall.lxkj.mine.entity;

public class UpdatePhoneJsonBean {
    private String uid;
    private String phone;
    private String code;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
