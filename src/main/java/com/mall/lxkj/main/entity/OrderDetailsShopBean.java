/*
 * Models a mall order's full detail: state, delivery way, invoice, contact and address, remarks,
 * the amount parts (goods total, carriage, overweight carriage, coupon value, paid amount), the
 * placed, sent and taken dates, courier data, refund request and audit data, the store and the
 * goods lines. Every field is a string with a plain getter and setter, so amounts and dates are
 * never parsed or checked here. Java serialization requires every object reached from the written
 * one to be Serializable, so both nested types implement the interface too.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Mall order detail; passed whole to RefundDetailsActivity as the "order" extra, so it and its parts are Serializable.
 */
public class OrderDetailsShopBean extends BaseBean implements Serializable {
    /**
     * None of the three classes declares a serialVersionUID, so each gets one computed from its
     * structure. Changing a field alters it, and reading data written with the old shape fails
     * with InvalidClassException. If BaseBean does not implement Serializable, its fields are
     * skipped when this bean is written, and BaseBean needs an accessible no-argument constructor
     * for reading.
     */
    private String id;
    private String orderState;
    /**
     * orderState and deliverWay are codes kept as text. Nothing here maps them, so branches must
     * match the exact strings.
     */
    private String deliverWay;
    private String invoice;
    private String name;
    private String phone;
    private String location;
    private String memberRemarks;
    /**
     * The amount parts are stored independently, and no method here sums them or compares them
     * with payAmount. For arithmetic, parse each part first; for example, new
     * BigDecimal("100.00").add(new BigDecimal("8.00")) gives 108.00.
     */
    private String totalGoodsAmount;
    private String carriage;
    private String overweightCarriage;
    private String couponValue;
    private String payAmount;
    /**
     * The three dates each stay null until set and do not depend on one another.
     */
    private String placeDate;
    private String sendDate;
    private String takeDate;
    /**
     * Courier code, name and number are separate strings, and nothing keeps them in step.
     */
    private String logisticsCode;
    private String logisticsName;
    private String logisticsNo;
    /**
     * The refund fields sit on the order itself and nothing here ties them to orderState, so any
     * of them may be null on any order and each needs its own null check.
     */
    private String refundReason;
    private String refundRemarks;
    private String refundApplyDate;
    private String refundAuditDate;
    private String refundAuditRemarks;
    /**
     * realRefundAmount is a separate string from payAmount, and nothing here compares the two.
     */
    private String realRefundAmount;
    /**
     * The store is a nested Serializable object. If its class lost the interface, writing this
     * bean would throw NotSerializableException.
     */
    private StoreBean store;
    /**
     * The field is declared as List, which is not itself Serializable, so writing works only if
     * the assigned list instance is Serializable, as java.util.ArrayList is.
     */
    private List<OrderGoodsListBean> orderGoodsList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getDeliverWay() {
        return deliverWay;
    }

    public void setDeliverWay(String deliverWay) {
        this.deliverWay = deliverWay;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMemberRemarks() {
        return memberRemarks;
    }

    public void setMemberRemarks(String memberRemarks) {
        this.memberRemarks = memberRemarks;
    }

    public String getTotalGoodsAmount() {
        return totalGoodsAmount;
    }

    public void setTotalGoodsAmount(String totalGoodsAmount) {
        this.totalGoodsAmount = totalGoodsAmount;
    }

    public String getCarriage() {
        return carriage;
    }

    public void setCarriage(String carriage) {
        this.carriage = carriage;
    }

    public String getOverweightCarriage() {
        return overweightCarriage;
    }

    public void setOverweightCarriage(String overweightCarriage) {
        this.overweightCarriage = overweightCarriage;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPlaceDate() {
        return placeDate;
    }

    public void setPlaceDate(String placeDate) {
        this.placeDate = placeDate;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getTakeDate() {
        return takeDate;
    }

    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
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

    public String getRefundApplyDate() {
        return refundApplyDate;
    }

    public void setRefundApplyDate(String refundApplyDate) {
        this.refundApplyDate = refundApplyDate;
    }

    public String getRefundAuditDate() {
        return refundAuditDate;
    }

    public void setRefundAuditDate(String refundAuditDate) {
        this.refundAuditDate = refundAuditDate;
    }

    public String getRefundAuditRemarks() {
        return refundAuditRemarks;
    }

    public void setRefundAuditRemarks(String refundAuditRemarks) {
        this.refundAuditRemarks = refundAuditRemarks;
    }

    public String getRealRefundAmount() {
        return realRefundAmount;
    }

    public void setRealRefundAmount(String realRefundAmount) {
        this.realRefundAmount = realRefundAmount;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    /**
     * This class has the same fields as the store in OrderBarDetailsShopBean but is a separate
     * type, so objects of the two cannot be assigned to each other.
     */
    public static class StoreBean implements Serializable {
        /**
         * Unlike the store in OrderCjDetailsBean, this one carries an id.
         */
        private String id;
        private String name;
        private String logo;
        /**
         * Province, city, district and location are separate strings, so a full address means
         * joining them with a null check on each.
         */
        private String province;
        private String city;
        private String district;
        private String location;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }

    /**
     * Each goods line must be Serializable too, because writing the order also writes every
     * element of orderGoodsList.
     */
    public static class OrderGoodsListBean implements Serializable {
        private String gid;
        private String name;
        private String image;
        private String skuName;
        /**
         * price and count are strings, so a line total needs parsing. For example, new
         * BigDecimal("2.50").multiply(new BigDecimal("3")) gives 7.50, while a null count makes
         * new BigDecimal throw NullPointerException.
         */
        private String price;
        private String count;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
