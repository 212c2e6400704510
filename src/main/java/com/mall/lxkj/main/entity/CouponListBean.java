/*
 * Holds one page of coupons: a page count as text and entries with id, money, amountLimit,
 * expireDate and couponUseScope, all Strings changed only through setters.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Coupon list response.
 */
public class CouponListBean extends BaseBean {

    /**
     * Unlike EnterpriseListBean, the page count here is a String and must be parsed before numeric
     * comparison.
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
        /**
         * money and amountLimit are text. Numeric comparisons need parsing: new
         * BigDecimal("10").compareTo(new BigDecimal("9.5")) gives 1. Comparing the Strings "10"
         * and "9.5" instead gives a negative result, because String.compareTo works character by
         * character.
         */
        private String money;
        private String amountLimit;
        private String expireDate;
        private String couponUseScope;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getCouponUseScope() {
            return couponUseScope;
        }

        public void setCouponUseScope(String couponUseScope) {
            this.couponUseScope = couponUseScope;
        }
    }
}
