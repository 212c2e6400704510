/*
 * Mutable holder for the values sent when linking a phone number to a third-party login: phone and
 * SMS code together with the third-party openid, rid, nickname and avatar. Each field is null
 * until its setter runs, and values are stored as given with no checks.
 */
package com.mall.lxkj.login.entity;

/**
 * Phone binding request body for a third-party login.
 */
public class BindingJsonBean {

    private String mobile;
    private String authCode;
    private String openid;
    private String rid;
    private String nickname;
    private String avatar;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
