/*
 * Models a list of coupons, each with money, amount limit and expiry date as strings. Unlike the
 * paged lists here, it has no page count.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

public class NewCouponListBean extends BaseBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        /**
         * money and amountLimit are text, so comparing an amount with amountLimit means parsing
         * both first, for example new BigDecimal("50").compareTo(new BigDecimal("49.9")) gives 1.
         */
        private String money;
        private String amountLimit;
        private String expireDate;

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
    }
}
