/*
 * Mutable holder for a login request: a type string, phone with password or SMS code, and
 * third-party openid and rid. Which fields matter for a given type is not decided here; every
 * field is null until set and is stored as given.
 */
package com.mall.lxkj.login.entity;

/**
 * Login request body.
 */
public class LoginJsonBean {

    private String type;
    private String mobile;
    private String password;
    private String authCode;
    private String openid;
    private String rid;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
