package com.mall.lxkj.common.bean;

/**
 * Sticky event carrying a bargain order id for the home page.
 */
public class KjEvent {

    private String oid;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }
}
