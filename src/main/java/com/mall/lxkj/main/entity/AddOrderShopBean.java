package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

/**
 * Order placement response: the new order id, the amount to pay and the order state.
 */
public class AddOrderShopBean extends BaseBean {

    private String oid;
    private String payAmount;
    private String state;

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
