/*
 * Holds the VIP price options for info posts. Each entry has a month count, a price, a display
 * duration, a number of free times and a stick duration. The entry's toString builds the label
 * shown for it, so any widget that renders items by toString lists them by month count.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Info VIP price list response, one entry per term.
 */
public class InfoMonthPriceBean extends BaseBean {

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        /**
         * The month count is a String, and toString appends it as is, without parsing.
         */
        private String monthly;
        private String price;
        private String infoVipDisplayDuration;
        /**
         * Free times and both durations are Strings and are not checked to be numbers.
         */
        private String infoVipFreeTimes;
        private String infoVipStickDuration;

        public String getMonthly() {
            return monthly;
        }

        public void setMonthly(String monthly) {
            this.monthly = monthly;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getInfoVipDisplayDuration() {
            return infoVipDisplayDuration;
        }

        public void setInfoVipDisplayDuration(String infoVipDisplayDuration) {
            this.infoVipDisplayDuration = infoVipDisplayDuration;
        }

        public String getInfoVipFreeTimes() {
            return infoVipFreeTimes;
        }

        public void setInfoVipFreeTimes(String infoVipFreeTimes) {
            this.infoVipFreeTimes = infoVipFreeTimes;
        }

        public String getInfoVipStickDuration() {
            return infoVipStickDuration;
        }

        public void setInfoVipStickDuration(String infoVipStickDuration) {
            this.infoVipStickDuration = infoVipStickDuration;
        }

        /**
         * The package popup lists it as the months it buys.
         */
        @Override
        public String toString() {
            // For monthly "3" this gives "3个月"; if monthly is null, string concatenation gives
            // "null个月".
            return monthly + "个月";
        }
    }
}
