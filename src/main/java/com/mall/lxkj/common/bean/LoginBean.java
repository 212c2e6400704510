/*
 * Login response: the BaseBean result head plus the uid the server returns.
 */
package com.mall.lxkj.common.bean;

import com.mall.lxkj.common.base.BaseBean;

/**
 * Login/register response: the user id.
 */
public class LoginBean extends BaseBean {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
