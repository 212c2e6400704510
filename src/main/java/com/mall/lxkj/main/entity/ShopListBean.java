/*
 * Holds one page of a shop listing: the page count and the shops on that page, each with the
 * coupons it offers. Every value is kept as a String, counts and prices included, so any parsing
 * or comparing is left to the code that reads it.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

public class ShopListBean extends BaseBean {
    /**
     * Page count as text; a caller paging through must parse it, and it is null when never set.
     */
    private String totalPage;
    /**
     * Shops of the current page in the order given; null, not an empty list, until set.
     */
    private List<DataListBean> dataList;

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One shop row. Score, sale count, distance, delivery time, delivery cost and minimum amount
     * are numeric in meaning but stored as unparsed strings, so formatting and arithmetic belong
     * to the screen that shows them.
     */
    public static class DataListBean {
        private String id;
        private String name;
        private String logo;
        private String score;
        private String saleCount;
        private String distance;
        private String deliverDuration;
        private String deliveryCost;
        private String minDeliveryAmount;
        /**
         * opening and vip are strings rather than booleans, so callers compare their text instead
         * of testing them.
         */
        private String opening;
        private String vip;
        /**
         * Coupons of this shop; may be null when none were given, so check before iterating.
         */
        private List<CouponListBean> couponList;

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

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getDeliverDuration() {
            return deliverDuration;
        }

        public void setDeliverDuration(String deliverDuration) {
            this.deliverDuration = deliverDuration;
        }

        public String getDeliveryCost() {
            return deliveryCost;
        }

        public void setDeliveryCost(String deliveryCost) {
            this.deliveryCost = deliveryCost;
        }

        public String getMinDeliveryAmount() {
            return minDeliveryAmount;
        }

        public void setMinDeliveryAmount(String minDeliveryAmount) {
            this.minDeliveryAmount = minDeliveryAmount;
        }

        public String getOpening() {
            return opening;
        }

        public void setOpening(String opening) {
            this.opening = opening;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }

        /**
         * One coupon offer: money and amountLimit, both strings with no parsing or range check
         * here.
         */
        public static class CouponListBean {
            private String money;
            private String amountLimit;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getAmountLimit() {
                return amountLimit;
            }

            public void setAmountLimit(String amountLimit) {
                this.amountLimit = amountLimit;
            }
        }
    }
}
