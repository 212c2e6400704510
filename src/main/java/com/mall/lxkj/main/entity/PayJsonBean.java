/*
 * Holds a payment payload as eight String fields: uid, oid and cid, then city, monthly, type,
 * payChannel and payPassword. It has no constructor logic or checks, so a caller must set every
 * field the payload needs, and any field left unset stays null. Unlike the response beans here, it
 * does not extend BaseBean.
 */
package com.mall.lxkj.main.entity;

public class PayJsonBean {
    private String uid;
    private String oid;
    private String cid;
    private String city;
    private String monthly;
    private String type;
    private String payChannel;
    private String payPassword;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMonthly() {
        return monthly;
    }

    public void setMonthly(String monthly) {
        this.monthly = monthly;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
}
