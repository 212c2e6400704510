/*
 * Models the online cart reply as a list of per-store groups, each pairing a StoreBean with its
 * GoodsCartListBean lines, a coupon list and a totalAmount. The group type and both nested types
 * implement Serializable, so a whole group and the objects under it can be written as one
 * Java-serialized graph. Values from the reply and choices made later live on the same instances,
 * and the setters mutate a group in place, so every holder of that reference sees the change. All
 * money, weight and count values are Strings, and no method here computes a total.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Online cart response, grouped by store. The order screen receives a list of
 * DataListBean through an Intent; seleck, KP, zt, couponId, couponPrice, yf and
 * memberRemarks are filled in on the device.
 */
public class CartOnlineListBean extends BaseBean {

    /**
     * Null until setDataList runs; check it before iterating.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Serializable needs the runtime value of every non-transient field to be serializable too.
     * store and the goodsCartList rows are, and each list must be a serializable implementation
     * such as ArrayList. myCouponList is typed Object, so its elements must also be serializable,
     * or writing the group throws NotSerializableException.
     */
    public static class DataListBean implements Serializable {

        private StoreBean store;
        private List<GoodsCartListBean> goodsCartList;
        private List<Object> myCouponList;
        /**
         * This is only the stored value. Nothing here recalculates it when lines change or are
         * selected, so code that edits counts or selection must update it itself if it has to stay
         * in step.
         */
        private String totalAmount;
        /**
         * All three booleans default to false, so a fresh group starts with seleck, KP and zt off
         * until a setter changes them.
         */
        private boolean seleck;
        private boolean KP;
        private boolean zt;
        /**
         * Both start null and nothing links them, so setting one neither clears nor fills the
         * other. Code that switches coupons has to set both.
         */
        private String couponId;
        private String couponPrice;
        /** freight; 0.00 for self-pickup and until the order screen works it out from the delivery address */
        private String yf = "0.00";
        /**
         * Starts null; yf is the only field in this class with an initializer.
         */
        private String memberRemarks;

        public StoreBean getStore() {
            return store;
        }

        public void setStore(StoreBean store) {
            this.store = store;
        }

        public List<GoodsCartListBean> getGoodsCartList() {
            return goodsCartList;
        }

        public void setGoodsCartList(List<GoodsCartListBean> goodsCartList) {
            this.goodsCartList = goodsCartList;
        }

        public List<Object> getMyCouponList() {
            return myCouponList;
        }

        public void setMyCouponList(List<Object> myCouponList) {
            this.myCouponList = myCouponList;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * Named getSeleck rather than isSeleck. Code that looks up accessors by name must use the
         * get form.
         */
        public boolean getSeleck() {
            return seleck;
        }

        public void setSeleck(boolean seleck) {
            this.seleck = seleck;
        }

        public boolean getKP() {
            return KP;
        }

        public void setKP(boolean KP) {
            this.KP = KP;
        }

        public boolean getZt() {
            return zt;
        }

        public void setZt(boolean zt) {
            this.zt = zt;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        /**
         * Returns "0.00" until setYf is called, because of the field initializer. setYf(null)
         * makes it null like any other field.
         */
        public String getYf() {
            return yf;
        }

        public void setYf(String yf) {
            this.yf = yf;
        }

        public String getMemberRemarks() {
            return memberRemarks;
        }

        public void setMemberRemarks(String memberRemarks) {
            this.memberRemarks = memberRemarks;
        }

        /**
         * The carriage values stay as the text given. baseWeight, beyondWeightFee, cityCarriage,
         * provinceCarriage and outProvinceCarriage are never combined here, so any figure built
         * from them is worked out by the caller after parsing.
         */
        public static class StoreBean implements Serializable {

            private String id;
            private String name;
            private String province;
            private String city;
            /**
             * supportInvoice is text, not a boolean, so callers compare its value themselves.
             */
            private String supportInvoice;
            private String carriageRemarks;
            private String baseWeight;
            private String beyondWeightFee;
            private String cityCarriage;
            private String provinceCarriage;
            private String outProvinceCarriage;
            /**
             * Typed List<Object>, so elements need a cast before use. To serialize a store, the
             * elements must themselves be serializable.
             */
            private List<Object> couponList;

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

            public String getSupportInvoice() {
                return supportInvoice;
            }

            public void setSupportInvoice(String supportInvoice) {
                this.supportInvoice = supportInvoice;
            }

            public String getCarriageRemarks() {
                return carriageRemarks;
            }

            public void setCarriageRemarks(String carriageRemarks) {
                this.carriageRemarks = carriageRemarks;
            }

            public String getBaseWeight() {
                return baseWeight;
            }

            public void setBaseWeight(String baseWeight) {
                this.baseWeight = baseWeight;
            }

            public String getBeyondWeightFee() {
                return beyondWeightFee;
            }

            public void setBeyondWeightFee(String beyondWeightFee) {
                this.beyondWeightFee = beyondWeightFee;
            }

            public String getCityCarriage() {
                return cityCarriage;
            }

            public void setCityCarriage(String cityCarriage) {
                this.cityCarriage = cityCarriage;
            }

            public String getProvinceCarriage() {
                return provinceCarriage;
            }

            public void setProvinceCarriage(String provinceCarriage) {
                this.provinceCarriage = provinceCarriage;
            }

            public String getOutProvinceCarriage() {
                return outProvinceCarriage;
            }

            public void setOutProvinceCarriage(String outProvinceCarriage) {
                this.outProvinceCarriage = outProvinceCarriage;
            }

            public List<Object> getCouponList() {
                return couponList;
            }

            public void setCouponList(List<Object> couponList) {
                this.couponList = couponList;
            }
        }

        /**
         * One cart line. count, price, linePrice, vipPrice and weight are Strings, so a line total
         * needs both values converted first. For example, count "2" and price "9.90" give 19.80
         * only after parsing both as numbers.
         */
        public static class GoodsCartListBean implements Serializable {

            private String id;
            private String name;
            private String image;
            private String skuName;
            private String count;
            private String price;
            private String linePrice;
            private String vipPrice;
            private String weight;
            /**
             * deliverWay and pinkage are raw text with no checked values.
             */
            private String deliverWay;
            private String pinkage;
            /**
             * Per-line selection, separate from the group's own seleck flag. Setting one never
             * updates the other, so select-all logic has to keep them in step itself.
             */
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getLinePrice() {
                return linePrice;
            }

            public void setLinePrice(String linePrice) {
                this.linePrice = linePrice;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(String vipPrice) {
                this.vipPrice = vipPrice;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getDeliverWay() {
                return deliverWay;
            }

            public void setDeliverWay(String deliverWay) {
                this.deliverWay = deliverWay;
            }

            public String getPinkage() {
                return pinkage;
            }

            public void setPinkage(String pinkage) {
                this.pinkage = pinkage;
            }

            public boolean getSeleck() {
                return seleck;
            }

            public void setSeleck(boolean seleck) {
                this.seleck = seleck;
            }
        }
    }
}
