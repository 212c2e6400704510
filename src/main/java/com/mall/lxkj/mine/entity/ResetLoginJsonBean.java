/*
 * Request body with uid, oldpassword and password as plain strings. No hashing or comparison
 * happens here; the values go out exactly as the caller sets them.
 */
package com.mall.lxkj.mine.entity;

public class ResetLoginJsonBean {
    private String uid;
    private String oldpassword;
    private String password;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOldpassword() {
        return oldpassword;
    }

    public void setOldpassword(String oldpassword) {
        this.oldpassword = oldpassword;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
