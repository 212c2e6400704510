/*
 * Models uid, aid and a list of per-order entries, each with cids, coupon id, invoice, member
 * remarks and a self-pick value, all as strings. Unlike the response beans here, it does not
 * extend BaseBean, so its only fields are the ones declared here.
 */
package com.mall.lxkj.main.entity;

import java.util.List;

public class OrderCartJsonBean {
    private String uid;
    private String aid;
    /**
     * The list holds one entry per order. There is no add method, so each OrdersBean must be built
     * first and the whole list passed to setOrders.
     */
    private List<OrdersBean> orders;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public static class OrdersBean {
        private String cids;
        private String couponId;
        private String invoice;
        private String memberRemarks;
        /**
         * selfPick is a String, not a boolean, so whatever value it holds is passed on as text.
         */
        private String selfPick;

        public String getCids() {
            return cids;
        }

        public void setCids(String cids) {
            this.cids = cids;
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

        public String getSelfPick() {
            return selfPick;
        }

        public void setSelfPick(String selfPick) {
            this.selfPick = selfPick;
        }
    }
}
