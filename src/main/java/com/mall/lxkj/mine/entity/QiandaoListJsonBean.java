/*
 * Request body that pairs the user's uid with a date string; the date format is whatever the
 * caller puts in.
 */
package com.mall.lxkj.mine.entity;

public class QiandaoListJsonBean {
    private String uid;
    private String date;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
