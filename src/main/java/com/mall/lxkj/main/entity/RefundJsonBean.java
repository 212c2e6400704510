/*
 * Holds the fields of a refund application as five strings with plain getters and setters and no
 * validation, so any field left unset stays null.
 */
package com.mall.lxkj.main.entity;

/**
 * Refund application request (applyStoreOrderRefund); images are uploaded addresses joined with ",".
 */
public class RefundJsonBean {
    private String uid;
    private String oid;
    private String refundReason;
    private String refundRemarks;
    /**
     * images is a single String, not a List, so the caller must join the addresses before calling
     * setImages. Splitting the value back requires the same separator.
     */
    private String images;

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

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundRemarks() {
        return refundRemarks;
    }

    public void setRefundRemarks(String refundRemarks) {
        this.refundRemarks = refundRemarks;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
