/*
 * Holds a food cart split into per-shop groups, each with its shop, cart goods, usable coupons and
 * totals, plus seleck, couponId and money* fields set separately. clone() returns a copy that
 * shares every referenced object. Because the group and its three nested types are Serializable, a
 * group can be written out together with everything it holds.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Food cart response, grouped by shop. A DataListBean is cloned and passed to the order
 * screen through an Intent; seleck, couponId and the money* fields are filled in on the device.
 */
public class FoodsCartListBean extends BaseBean {

    /**
     * dataList stays null until setDataList runs, so check for null before iterating.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Implementing Cloneable lets super.clone() in clone() succeed rather than throw
     * CloneNotSupportedException. Serializable requires every non-transient field to be
     * serializable as well, and ShopBean, GoodsCartListBean and MyCouponListBean each implement it
     * to meet that rule.
     */
    public static class DataListBean implements Cloneable, Serializable {

        private ShopBean shop;
        /**
         * Both lists are declared only as List, so the objects assigned at run time must also be
         * serializable, such as ArrayList; otherwise writing the group out fails with
         * NotSerializableException.
         */
        private List<GoodsCartListBean> goodsCartList;
        private List<MyCouponListBean> myCouponList;
        /**
         * The server totals, zhekouYouhuiAmount and overweightDeliveryCost are text that this
         * class never recomputes; after selections or counts change, they keep their old values
         * until set again.
         */
        private String totalAmount;
        private String totalGoodsAmount;
        private String totalPackingCharge;
        private String zhekouYouhuiAmount;
        private String overweightDeliveryCost;
        /**
         * As a primitive, seleck starts false. Each GoodsCartListBean has its own seleck too, and
         * this class does nothing to keep the group flag and the goods flags in step; any such
         * link lives outside it.
         */
        private boolean seleck;
        /**
         * couponId is a separate String; nothing here ties it to myCouponList, so replacing that
         * list leaves couponId unchanged.
         */
        private String couponId;
        /**
         * The five money* fields are Strings that are not derived from each other or from the
         * server totals here. To add them, parse with BigDecimal: new BigDecimal("0.1").add(new
         * BigDecimal("0.2")) gives exactly 0.3, while 0.1 + 0.2 in doubles gives
         * 0.30000000000000004.
         */
        private String moneyAll;
        private String moneyBz;
        private String moneyCoupon;
        private String moneyGoods;
        private String moneyPs;

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public List<GoodsCartListBean> getGoodsCartList() {
            return goodsCartList;
        }

        public void setGoodsCartList(List<GoodsCartListBean> goodsCartList) {
            this.goodsCartList = goodsCartList;
        }

        public List<MyCouponListBean> getMyCouponList() {
            return myCouponList;
        }

        public void setMyCouponList(List<MyCouponListBean> myCouponList) {
            this.myCouponList = myCouponList;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTotalGoodsAmount() {
            return totalGoodsAmount;
        }

        public void setTotalGoodsAmount(String totalGoodsAmount) {
            this.totalGoodsAmount = totalGoodsAmount;
        }

        public String getTotalPackingCharge() {
            return totalPackingCharge;
        }

        public void setTotalPackingCharge(String totalPackingCharge) {
            this.totalPackingCharge = totalPackingCharge;
        }

        public String getZhekouYouhuiAmount() {
            return zhekouYouhuiAmount;
        }

        public void setZhekouYouhuiAmount(String zhekouYouhuiAmount) {
            this.zhekouYouhuiAmount = zhekouYouhuiAmount;
        }

        public String getOverweightDeliveryCost() {
            return overweightDeliveryCost;
        }

        public void setOverweightDeliveryCost(String overweightDeliveryCost) {
            this.overweightDeliveryCost = overweightDeliveryCost;
        }

        public boolean getSeleck() {
            return seleck;
        }

        public void setSeleck(boolean seleck) {
            this.seleck = seleck;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getMoneyAll() {
            return moneyAll;
        }

        public void setMoneyAll(String moneyAll) {
            this.moneyAll = moneyAll;
        }

        public String getMoneyBz() {
            return moneyBz;
        }

        public void setMoneyBz(String moneyBz) {
            this.moneyBz = moneyBz;
        }

        public String getMoneyCoupon() {
            return moneyCoupon;
        }

        public void setMoneyCoupon(String moneyCoupon) {
            this.moneyCoupon = moneyCoupon;
        }

        public String getMoneyGoods() {
            return moneyGoods;
        }

        public void setMoneyGoods(String moneyGoods) {
            this.moneyGoods = moneyGoods;
        }

        public String getMoneyPs() {
            return moneyPs;
        }

        public void setMoneyPs(String moneyPs) {
            this.moneyPs = moneyPs;
        }

        /** Shallow copy: the copy shares shop, lists and coupons with this one. */
        @Override
        public DataListBean clone() throws CloneNotSupportedException {
            // super.clone() copies each field value, so the copy's Strings and boolean match the
            // source. A goods item reached through the copy is the same object, so setSeleck on it
            // also changes the original. By contrast, setGoodsCartList on the copy replaces only
            // the copy's reference.
            return (DataListBean) super.clone();
        }

        /**
         * Holds the shop's id, name, location, opening times, delivery duration and costs, and two
         * support values, all as Strings; it is written out along with its group.
         */
        public static class ShopBean implements Serializable {

            private String id;
            private String name;
            private String location;
            /**
             * No format is enforced on the two opening times, and comparing them as Strings only
             * orders correctly when both are zero-padded: "09:00" sorts before "10:00", but "9:00"
             * sorts after it.
             */
            private String beginOpenTime;
            private String endOpenTime;
            private String deliverDuration;
            /**
             * These three amounts are text, so any numeric comparison needs parsing; as Strings,
             * "100".compareTo("50") is negative.
             */
            private String deliveryCost;
            private String minDeliveryAmount;
            private String minFreeDeliveryAmount;
            /**
             * supportInvoice and supportSelfPick are Strings, not booleans, so test them with
             * equals rather than ==.
             */
            private String supportInvoice;
            private String supportSelfPick;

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

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getBeginOpenTime() {
                return beginOpenTime;
            }

            public void setBeginOpenTime(String beginOpenTime) {
                this.beginOpenTime = beginOpenTime;
            }

            public String getEndOpenTime() {
                return endOpenTime;
            }

            public void setEndOpenTime(String endOpenTime) {
                this.endOpenTime = endOpenTime;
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

            public String getMinFreeDeliveryAmount() {
                return minFreeDeliveryAmount;
            }

            public void setMinFreeDeliveryAmount(String minFreeDeliveryAmount) {
                this.minFreeDeliveryAmount = minFreeDeliveryAmount;
            }

            public String getSupportInvoice() {
                return supportInvoice;
            }

            public void setSupportInvoice(String supportInvoice) {
                this.supportInvoice = supportInvoice;
            }

            public String getSupportSelfPick() {
                return supportSelfPick;
            }

            public void setSupportSelfPick(String supportSelfPick) {
                this.supportSelfPick = supportSelfPick;
            }
        }

        /**
         * Each goods entry has its own seleck flag, false by default and separate from the
         * group's. Its prices, packingCharge and count are text that must be parsed before any
         * arithmetic; for example, new BigDecimal("12.50").multiply(new BigDecimal("2")) gives
         * 25.00.
         */
        public static class GoodsCartListBean implements Serializable {

            private String id;
            private String name;
            private String image;
            private String skuName;
            /**
             * count is text, so a change means parse, adjust and write back; for example,
             * Integer.parseInt("3") + 1 is stored as "4".
             */
            private String count;
            private String dineInPrice;
            private String takeoutPrice;
            private String vipDineInPrice;
            private String packingCharge;
            /**
             * This class never applies zhekouNum and zhekouPrice to the other prices.
             */
            private String zhekouNum;
            private String zhekouPrice;
            private boolean seleck;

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

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getDineInPrice() {
                return dineInPrice;
            }

            public void setDineInPrice(String dineInPrice) {
                this.dineInPrice = dineInPrice;
            }

            public String getTakeoutPrice() {
                return takeoutPrice;
            }

            public void setTakeoutPrice(String takeoutPrice) {
                this.takeoutPrice = takeoutPrice;
            }

            public String getVipDineInPrice() {
                return vipDineInPrice;
            }

            public void setVipDineInPrice(String vipDineInPrice) {
                this.vipDineInPrice = vipDineInPrice;
            }

            public String getPackingCharge() {
                return packingCharge;
            }

            public void setPackingCharge(String packingCharge) {
                this.packingCharge = packingCharge;
            }

            public String getZhekouNum() {
                return zhekouNum;
            }

            public void setZhekouNum(String zhekouNum) {
                this.zhekouNum = zhekouNum;
            }

            public String getZhekouPrice() {
                return zhekouPrice;
            }

            public void setZhekouPrice(String zhekouPrice) {
                this.zhekouPrice = zhekouPrice;
            }

            public boolean getSeleck() {
                return seleck;
            }

            public void setSeleck(boolean seleck) {
                this.seleck = seleck;
            }
        }

        /**
         * Holds id, money and amountLimit as text, and must be Serializable because myCouponList
         * belongs to a Serializable group.
         */
        public static class MyCouponListBean implements Serializable {

            private String id;
            private String money;
            /**
             * money and amountLimit compare correctly only as numbers; as Strings,
             * "5".compareTo("20") is positive even though 5 is less than 20.
             */
            private String amountLimit;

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
        }
    }
}
