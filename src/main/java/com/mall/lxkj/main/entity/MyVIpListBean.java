/*
 * Maps a list response: a result code and note plus a list of entries. Each entry describes one
 * membership category with its name, id, price, durations and type codes, all as strings. The
 * outer getter returns the list as stored, so it is null when absent, and each entry's getters
 * likewise return null for missing keys. Numeric-looking values must be parsed by the caller. In
 * the sample, offlineVipCategoryPrice "50" and effectiveDuration "30" arrive as text.
 */
package com.mall.lxkj.main.entity;

import java.util.List;

public class MyVIpListBean {

    /**
     * result : 1
     * resultNote : SUC0001
     * dataList : [{"offlineVipCategoryName":"月卡","offlineVipCategoryId":"1","offlineVipCategoryPrice":"50","effectiveDuration":"30","vipType":"2","remainDuration":"0","onlineVipType":"3"},{"offlineVipCategoryName":"线下VIP月卡类型","offlineVipCategoryId":"4","offlineVipCategoryPrice":"0","effectiveDuration":"30","vipType":"2","remainDuration":"0","onlineVipType":"0"}]
     */

    private String result;
    private String resultNote;
    private List<DataListBean> dataList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultNote() {
        return resultNote;
    }

    public void setResultNote(String resultNote) {
        this.resultNote = resultNote;
    }

    /**
     * Returns the stored list itself, not a copy. A null result means the response carried no
     * dataList.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        /**
         * offlineVipCategoryName : 月卡
         * offlineVipCategoryId : 1
         * offlineVipCategoryPrice : 50
         * effectiveDuration : 30
         * vipType : 2
         * remainDuration : 0
         * onlineVipType : 3
         */

        private String offlineVipCategoryName;
        private String offlineVipCategoryId;
        private String offlineVipCategoryPrice;
        /**
         * effectiveDuration and remainDuration are strings. Comparing them as text puts "30"
         * before "5", so parse them before comparing or subtracting.
         */
        private String effectiveDuration;
        private String vipType;
        private String remainDuration;
        private String onlineVipType;
        /**
         * offlineVipCategoryImage is absent from the sample above. When a response lacks it, its
         * getter returns null.
         */
        private String offlineVipCategoryImage;

        public String getOfflineVipCategoryImage() {
            return offlineVipCategoryImage;
        }

        public void setOfflineVipCategoryImage(String offlineVipCategoryImage) {
            this.offlineVipCategoryImage = offlineVipCategoryImage;
        }

        public String getEffectiveDuration() {
            return effectiveDuration;
        }

        public void setEffectiveDuration(String effectiveDuration) {
            this.effectiveDuration = effectiveDuration;
        }

        public String getOfflineVipCategoryId() {
            return offlineVipCategoryId;
        }

        public void setOfflineVipCategoryId(String offlineVipCategoryId) {
            this.offlineVipCategoryId = offlineVipCategoryId;
        }

        public String getOfflineVipCategoryName() {
            return offlineVipCategoryName;
        }

        public void setOfflineVipCategoryName(String offlineVipCategoryName) {
            this.offlineVipCategoryName = offlineVipCategoryName;
        }

        public String getOfflineVipCategoryPrice() {
            return offlineVipCategoryPrice;
        }

        public void setOfflineVipCategoryPrice(String offlineVipCategoryPrice) {
            this.offlineVipCategoryPrice = offlineVipCategoryPrice;
        }

        public String getOnlineVipType() {
            return onlineVipType;
        }

        public void setOnlineVipType(String onlineVipType) {
            this.onlineVipType = onlineVipType;
        }

        public String getRemainDuration() {
            return remainDuration;
        }

        public void setRemainDuration(String remainDuration) {
            this.remainDuration = remainDuration;
        }

        public String getVipType() {
            return vipType;
        }

        public void setVipType(String vipType) {
            this.vipType = vipType;
        }
    }
}
