/*
 * Request body holding a phone number under two keys, phone and mobile, each set on its own; a key
 * left unset stays null.
 */
package com.mall.lxkj.common.bean;

/**
 * SMS code request body.
 */
public class SmsJsonBean {

    private String phone;
    private String mobile;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
