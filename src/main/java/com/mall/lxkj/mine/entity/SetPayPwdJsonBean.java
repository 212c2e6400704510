/*
 * Request body with uid, authCode and password strings. Nothing is validated or changed here; an
 * unset field stays null and, under Gson's default settings, is left out of the JSON.
 */
package com.mall.lxkj.mine.entity;

public class SetPayPwdJsonBean {
    private String uid;
    private String authCode;
    private String password;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
