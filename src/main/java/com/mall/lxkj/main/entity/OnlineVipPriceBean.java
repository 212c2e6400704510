/*
 * Maps a price response covering four kinds of membership. The top level holds a single price
 * string per kind, and each kind also has a list of monthly options in its own static nested
 * class. The top level also carries info-membership terms (display duration, free times and stick
 * duration), and the info and platform option classes repeat those three terms per option. Every
 * accessor passes values through unchanged, so missing keys read as null, lists included. All
 * amounts arrive as strings that callers parse themselves.
 */
package com.mall.lxkj.main.entity;

import java.util.List;

public class OnlineVipPriceBean {

    /**
     * dineInVipPrice : 200
     * infoVipDisplayDuration : 2
     * infoVipFreeTimes : 5
     * infoVipPrice : 5
     * infoVipStickDuration : 5
     * platformVipPrice : 100
     * result : 1
     * resultNote : SUC0001
     * storeVipPrice : 10
     * dineInVipPriceList : [{"monthly":"3","price":"200"},{"monthly":"2","price":"200"}]
     * infoVipPriceList : [{"infoVipDisplayDuration":"2","infoVipFreeTimes":"2","infoVipStickDuration":"5","monthly":"3","price":"5"},{"infoVipDisplayDuration":"2","infoVipFreeTimes":"2","infoVipStickDuration":"5","monthly":"5","price":"5"}]
     * platformVipPriceList : [{"monthly":"7","price":"100"},{"monthly":"6","price":"100"}]
     * storeVipPriceList : [{"monthly":"2","price":"10"},{"monthly":"4","price":"10"}]
     */

    private String dineInVipPrice;
    /**
     * These info-membership terms appear both at the top level and inside each
     * InfoVipPriceListBean entry. In the sample, the top level gives infoVipFreeTimes as 5 while
     * each list entry gives 2, so the two levels can disagree and callers must choose which one to
     * read.
     */
    private String infoVipDisplayDuration;
    private String infoVipFreeTimes;
    private String infoVipPrice;
    private String infoVipStickDuration;
    private String platformVipPrice;
    private String result;
    private String resultNote;
    /**
     * storeVipPrice holds one price string. In the sample it is "10", the same as each
     * storeVipPriceList entry, but nothing here ties the two together.
     */
    private String storeVipPrice;
    /**
     * There are four lists, one per membership kind, each with its own element type even where the
     * shapes match. Options keep the order they were received in. In the sample,
     * platformVipPriceList lists 7 months before 6, so callers wanting sorted options must sort
     * them.
     */
    private List<DineInVipPriceListBean> dineInVipPriceList;
    private List<InfoVipPriceListBean> infoVipPriceList;
    private List<PlatformVipPriceListBean> platformVipPriceList;
    private List<StoreVipPriceListBean> storeVipPriceList;

    public String getDineInVipPrice() {
        return dineInVipPrice;
    }

    public void setDineInVipPrice(String dineInVipPrice) {
        this.dineInVipPrice = dineInVipPrice;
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

    public String getInfoVipPrice() {
        return infoVipPrice;
    }

    public void setInfoVipPrice(String infoVipPrice) {
        this.infoVipPrice = infoVipPrice;
    }

    public String getInfoVipStickDuration() {
        return infoVipStickDuration;
    }

    public void setInfoVipStickDuration(String infoVipStickDuration) {
        this.infoVipStickDuration = infoVipStickDuration;
    }

    public String getPlatformVipPrice() {
        return platformVipPrice;
    }

    public void setPlatformVipPrice(String platformVipPrice) {
        this.platformVipPrice = platformVipPrice;
    }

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

    public String getStoreVipPrice() {
        return storeVipPrice;
    }

    public void setStoreVipPrice(String storeVipPrice) {
        this.storeVipPrice = storeVipPrice;
    }

    /**
     * Returns the stored list itself, so a caller's changes show in this object. Returns null when
     * the response had no such list.
     */
    public List<DineInVipPriceListBean> getDineInVipPriceList() {
        return dineInVipPriceList;
    }

    public void setDineInVipPriceList(List<DineInVipPriceListBean> dineInVipPriceList) {
        this.dineInVipPriceList = dineInVipPriceList;
    }

    public List<InfoVipPriceListBean> getInfoVipPriceList() {
        return infoVipPriceList;
    }

    public void setInfoVipPriceList(List<InfoVipPriceListBean> infoVipPriceList) {
        this.infoVipPriceList = infoVipPriceList;
    }

    public List<PlatformVipPriceListBean> getPlatformVipPriceList() {
        return platformVipPriceList;
    }

    public void setPlatformVipPriceList(List<PlatformVipPriceListBean> platformVipPriceList) {
        this.platformVipPriceList = platformVipPriceList;
    }

    public List<StoreVipPriceListBean> getStoreVipPriceList() {
        return storeVipPriceList;
    }

    public void setStoreVipPriceList(List<StoreVipPriceListBean> storeVipPriceList) {
        this.storeVipPriceList = storeVipPriceList;
    }

    /**
     * One dine-in option holding a month count and a price, both strings. For the sample entry,
     * monthly "3" and price "200" must both be parsed before any arithmetic.
     */
    public static class DineInVipPriceListBean {
        /**
         * monthly : 3
         * price : 200
         */

        private String monthly;
        private String price;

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
    }

    /**
     * An info option that carries the three info-membership terms alongside months and price, so
     * each option can set its own terms.
     */
    public static class InfoVipPriceListBean {
        /**
         * infoVipDisplayDuration : 2
         * infoVipFreeTimes : 2
         * infoVipStickDuration : 5
         * monthly : 3
         * price : 5
         */

        private String infoVipDisplayDuration;
        private String infoVipFreeTimes;
        private String infoVipStickDuration;
        private String monthly;
        private String price;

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
    }

    /**
     * Has the same five fields as InfoVipPriceListBean but is a separate class. The sample in its
     * field comment shows the three extra terms, while the top-level sample for
     * platformVipPriceList has only monthly and price. Those three terms therefore read null
     * whenever they are absent.
     */
    public static class PlatformVipPriceListBean {
        /**
         * monthly : 7
         * price : 100
         * infoVipDisplayDuration : 3
         * infoVipFreeTimes : 2
         * infoVipStickDuration : 2
         */

        private String monthly;
        private String price;
        private String infoVipDisplayDuration;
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
    }

    /**
     * A store option with the same two fields as DineInVipPriceListBean. The two classes are not
     * interchangeable, so code handling both must treat each type separately.
     */
    public static class StoreVipPriceListBean {
        /**
         * monthly : 2
         * price : 10
         */

        private String monthly;
        private String price;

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
    }
}
