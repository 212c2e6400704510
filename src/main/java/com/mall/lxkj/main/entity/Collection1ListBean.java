/*
 * Holds one page of collected food shops: totalPage plus a dataList of shops. Each shop has
 * rating, opening, distance, sales and delivery values and a nested couponList of amountLimit and
 * money pairs. Every value is a String, and nothing here converts, checks or derives any of them.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Collected food shops response.
 */
public class Collection1ListBean extends BaseBean {

    /**
     * Text, not a number. Parse it before comparing it with the current page, because as strings
     * "10" orders before "9".
     */
    private String totalPage;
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

    public static class DataListBean {

        private String id;
        private String name;
        private String logo;
        /**
         * score, distance and saleCount are stored as given; any rounding or unit display is left
         * to the caller.
         */
        private String score;
        /**
         * opening is raw text, not a boolean, so testing it means comparing its string value.
         */
        private String opening;
        private String distance;
        private String saleCount;
        /**
         * Comparing a basket with minDeliveryAmount needs both parsed first. As text, a basket of
         * "100" compares below a minimum of "20", while as numbers it is above.
         */
        private String deliveryCost;
        private String minDeliveryAmount;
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

        public String getOpening() {
            return opening;
        }

        public void setOpening(String opening) {
            this.opening = opening;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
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

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }

        /**
         * Each coupon holds a threshold and an amount, both as text. Pairing them, such as
         * checking whether a basket reaches amountLimit before applying money, is up to the
         * caller.
         */
        public static class CouponListBean {

            private String amountLimit;
            private String money;

            public String getAmountLimit() {
                return amountLimit;
            }

            public void setAmountLimit(String amountLimit) {
                this.amountLimit = amountLimit;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
