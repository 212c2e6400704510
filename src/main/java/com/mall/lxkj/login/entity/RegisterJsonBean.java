/*
 * Mutable holder for a sign-up request: phone number, password and SMS code, each null until its
 * setter is called and stored as given without checks.
 */
package com.mall.lxkj.login.entity;

/**
 * Register request body.
 */
public class RegisterJsonBean {

    private String mobile;
    private String password;
    private String authCode;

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
}
