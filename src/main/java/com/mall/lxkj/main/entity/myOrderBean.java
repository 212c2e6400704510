/*
 * Holds an order id, the amount to pay as a string, and the state as an int.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

public class myOrderBean extends BaseBean {
    private String oid;
    private String payAmount;
    /**
     * An int, so it reads 0 when never set and 0 cannot be told apart from a missing value.
     */
    private int state;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
