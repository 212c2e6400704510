/*
 * Same as myOrderBean without payAmount: an order id and an int state that reads 0 when never set.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

public class myOrderBean2 extends BaseBean {
    private String oid;
    private int state;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
