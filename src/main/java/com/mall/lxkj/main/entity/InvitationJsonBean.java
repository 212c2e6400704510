/*
 * Carries one type value as a String, unchecked; unlike the responses it does not extend BaseBean.
 */
package com.mall.lxkj.main.entity;

/**
 * Invitation images request body.
 */
public class InvitationJsonBean {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
