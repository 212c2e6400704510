/*
 * Holds the fields of one order submission as plain strings that are filled through setters and
 * read back through getters, with no checks or conversions. Every getter except getIsScan returns
 * its field as stored, so an unset field reads as null. getIsScan alone turns null into an empty
 * string. Which fields matter depends on the code held in type, and the class does not enforce
 * this: beginPreDate and endPreDate, for example, are only meaningful when type is "7".
 */
package com.mall.lxkj.main.entity;

/**
 * 商品提交订单json 字段
 */
public class AddOrderShopJsonBean {

    private String aid;
    private String gid;//组的ID（适用于拼团）
    private String skuId;
    /**
     * count is a String, so callers parse it themselves; no numeric or range check is made here.
     */
    private String count;
    private String phone;
    private String name;
    private String memberRemarks;//备注
    /**
     * selfPick, invoice and couponId are kept as raw strings, and a missing value stays null
     * rather than becoming empty.
     */
    private String selfPick;
    private String invoice;
    private String couponId;
    private String uid;

    /**
     * Kept as unparsed text; this class imposes no date or time format.
     */
    private String deliverTime;//预定时间，只有预定的情况下使用
    private String type;//线上自提（2）外卖（3）堂食点餐（6）堂食预定（7）  订单类型
    private String shopOrderType;//若是餐饮 2点餐，1预定
    private String beginPreDate;//预定开始日期,类型为7的时候才传
    private String endPreDate;//预定结束日期,类型为7的时候才传
    private String groupOrderId;//拼单订单id
    private String isEncrypt;//是否加密
    private String dinersNumber;//就餐人数
    /**
     * These four fields share one declaration line. Each has its own getter and setter below, and
     * like the rest each defaults to null.
     */
    private String tableId,sex,cids,tablewareCount;

    private String isScan;//是否扫码进入

    /**
     * Unlike the other getters, this one maps an unset isScan to "", so callers can compare the
     * result without a null check. As a result, a stored empty string and a missing value look the
     * same.
     */
    public String getIsScan() {
        if(isScan==null)
            return "";
        return isScan;
    }

    public void setIsScan(String isScan) {
        this.isScan = isScan;
    }

    /**
     * Returns null when isEncrypt was never set, unlike getIsScan.
     */
    public String getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(String isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public String getGroupOrderId() {
        return groupOrderId;
    }

    public void setGroupOrderId(String groupOrderId) {
        this.groupOrderId = groupOrderId;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    /**
     * Returns the raw code string. Nothing here checks it against the codes listed on the field,
     * so an unknown value passes through unchanged.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBeginPreDate() {
        return beginPreDate;
    }

    public void setBeginPreDate(String beginPreDate) {
        this.beginPreDate = beginPreDate;
    }

    public String getEndPreDate() {
        return endPreDate;
    }

    public void setEndPreDate(String endPreDate) {
        this.endPreDate = endPreDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShopOrderType() {
        return shopOrderType;
    }

    public void setShopOrderType(String shopOrderType) {
        this.shopOrderType = shopOrderType;
    }

    public String getDinersNumber() {
        return dinersNumber;
    }

    public void setDinersNumber(String dinersNumber) {
        this.dinersNumber = dinersNumber;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCids() {
        return cids;
    }

    public void setCids(String cids) {
        this.cids = cids;
    }

    public String getTablewareCount() {
        return tablewareCount;
    }

    public void setTablewareCount(String tablewareCount) {
        this.tablewareCount = tablewareCount;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getSelfPick() {
        return selfPick;
    }

    public void setSelfPick(String selfPick) {
        this.selfPick = selfPick;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getMemberRemarks() {
        return memberRemarks;
    }

    public void setMemberRemarks(String memberRemarks) {
        this.memberRemarks = memberRemarks;
    }
}
