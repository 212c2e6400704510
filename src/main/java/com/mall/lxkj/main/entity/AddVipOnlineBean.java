package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

/**
 * VIP purchase response: the order id to pay.
 */
public class AddVipOnlineBean extends BaseBean {

    private String oid;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }
}
