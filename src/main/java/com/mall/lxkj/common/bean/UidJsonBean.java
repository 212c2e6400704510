/*
 * One mutable request body shared by many calls: forty-six optional text fields with plain getters
 * and setters and no logic. A caller creates one, sets only the keys its endpoint reads and leaves
 * the rest null. Nothing here checks which keys are set or what they contain.
 */
package com.mall.lxkj.common.bean;

/**
 * Common request body; callers set only the keys an endpoint needs.
 */
public class UidJsonBean {

    /**
     * Every field is a String, numbers and flags included, so callers convert values before
     * setting them: an id of 15 goes in as "15".
     */
    private String uid;
    private String oid;
    /**
     * sid and sids, like cid and cids below, are separate keys one letter apart. Setting the wrong
     * one leaves the other null.
     */
    private String sid;
    private String sids;
    private String gid;
    private String aid;
    private String cid;
    private String cids;
    /**
     * ids is yet another separate key, not a combination of the fields above.
     */
    private String ids;
    private String infoId;
    private String skuId;
    private String tableId;
    private String timeId;
    /**
     * type and state hold whatever text the caller sets; the class puts no range on them.
     */
    private String type;
    private String state;
    private String name;
    private String code;
    private String count;
    private String city;
    /**
     * Coordinates are text too: a latitude of 30.25 is set as "30.25". lat and lng are
     * independent, so each must be set on its own.
     */
    private String lat;
    private String lng;
    private String keyword;
    private String hot;
    private String recommend;
    /**
     * order and orderBy are two distinct keys; filling one does not fill the other.
     */
    private String order;
    private String orderBy;
    /**
     * Paging values are text as well, for example pageNo "2" with pageSize "10". The class does
     * not check that they are numbers.
     */
    private String pageNo;
    private String pageSize;
    /**
     * beginTime, endTime and datetime are free text. Their format is whatever the caller writes,
     * with no parsing here.
     */
    private String beginTime;
    private String endTime;
    private String datetime;
    /**
     * Three separate category keys plus productType, each set on its own.
     */
    private String goodsCategoryId;
    private String goodsClassifyId;
    private String subCategoryId;
    private String productType;
    private String coupon;
    private String couponUseScope;
    private String inOut;
    private String infoState;
    private String isView;
    /**
     * images is a single String, so several images have to be packed into one text value by the
     * caller.
     */
    private String images;
    /**
     * reason and refundReason are distinct keys.
     */
    private String reason;
    private String refundReason;
    private String showTable;
    private String signname;
    /**
     * vipDiscount is also text, for example "0.9", and is never parsed here.
     */
    private String vipDiscount;

    /**
     * Accessors are plain get/set pairs. Setters store the value as given, null or empty included,
     * and getters return it unchanged, or null if it was never set.
     */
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

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSids() {
        return sids;
    }

    public void setSids(String sids) {
        this.sids = sids;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCids() {
        return cids;
    }

    public void setCids(String cids) {
        this.cids = cids;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    /**
     * Returns the request's type key, which is unrelated to any Java type.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * Returns the text last set, for example "2", not a parsed number.
     */
    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(String goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public String getGoodsClassifyId() {
        return goodsClassifyId;
    }

    public void setGoodsClassifyId(String goodsClassifyId) {
        this.goodsClassifyId = goodsClassifyId;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getCouponUseScope() {
        return couponUseScope;
    }

    public void setCouponUseScope(String couponUseScope) {
        this.couponUseScope = couponUseScope;
    }

    /**
     * inOut is one text key; the class gives no fixed set of values for it.
     */
    public String getInOut() {
        return inOut;
    }

    public void setInOut(String inOut) {
        this.inOut = inOut;
    }

    public String getInfoState() {
        return infoState;
    }

    public void setInfoState(String infoState) {
        this.infoState = infoState;
    }

    /**
     * isView is stored as text, not as a boolean, so "true" and "1" are different values here.
     */
    public String getIsView() {
        return isView;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getShowTable() {
        return showTable;
    }

    public void setShowTable(String showTable) {
        this.showTable = showTable;
    }

    public String getSignname() {
        return signname;
    }

    public void setSignname(String signname) {
        this.signname = signname;
    }

    /**
     * Last accessor pair. A new key needs its own field, getter and setter, like the pairs above.
     */
    public String getVipDiscount() {
        return vipDiscount;
    }

    public void setVipDiscount(String vipDiscount) {
        this.vipDiscount = vipDiscount;
    }
}
