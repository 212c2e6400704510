/*
 * Request body with three strings: uid, username and account. It holds no logic. With Gson, each
 * field name becomes a JSON key, and null fields are left out by default.
 */
package com.mall.lxkj.mine.entity;

public class PhoneJsonBean {
    private String uid;
    private String username;
    private String account;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
