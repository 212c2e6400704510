/*
 * Holds a single userPoint value as a String, on top of whatever BaseBean carries.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

public class QdBean extends BaseBean {
    private String userPoint;

    public String getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(String userPoint) {
        this.userPoint = userPoint;
    }
}
