package com.mall.lxkj.mine.entity;

public class UpdateUserJsonBean {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
