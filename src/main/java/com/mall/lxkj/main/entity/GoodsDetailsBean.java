/*
 * Carries the full detail view of one goods item: descriptive fields and media, price and stock
 * figures, flags such as collected and enableCoupon, a nested StoreBean with location and carriage
 * settings, and the SKU and spec lists. Every scalar is a String, including prices, counts and
 * flags, so type conversion and defaults fall to callers. Setters store and getters return values
 * unchanged, with no checks between fields, so a skuList whose entries disagree with specs is held
 * as is.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Goods details response.
 */
public class GoodsDetailsBean extends BaseBean {

    private String name;
    private String image;
    private String video;
    private String detailUrl;
    /**
     * Separate from image: image is one string while carousel is a list, and neither is filled
     * from the other.
     */
    private List<String> carousel;
    /**
     * Returned by reference and null when absent; adding labels through the getter changes this
     * bean.
     */
    private List<String> labels;
    /**
     * price and linePrice are independent strings with no ordering enforced between them, so a
     * difference such as 99.00 minus 79.00 giving 20.00 must be parsed and checked by the caller.
     */
    private String price;
    private String linePrice;
    /**
     * Item-level stock as text; each SkuListBean also has its own inventory, and nothing here
     * keeps the two in step.
     */
    private String inventory;
    private String saleCount;
    private String commentCount;
    /**
     * A flag kept as a string rather than a boolean; Boolean.parseBoolean returns true only for
     * "true" in any case, so a value such as "1" would read as false that way.
     */
    private String collected;
    private String deliverWay;
    private String pinkage;
    private String giveUserpoint;
    private String enableCoupon;
    /**
     * buyCount and limitCount are strings with no relation checked between them; comparing them
     * needs parsing first, since as text "10" sorts before "9".
     */
    private String buyCount;
    private String limitCount;
    private StoreBean store;
    private List<SkuListBean> skuList;
    /**
     * Returned by reference and null until set; matching these specs to skuList entries is not
     * done in this class.
     */
    private List<SpecsBean> specs;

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

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public List<String> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<String> carousel) {
        this.carousel = carousel;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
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

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getCollected() {
        return collected;
    }

    public void setCollected(String collected) {
        this.collected = collected;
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

    public String getGiveUserpoint() {
        return giveUserpoint;
    }

    public void setGiveUserpoint(String giveUserpoint) {
        this.giveUserpoint = giveUserpoint;
    }

    public String getEnableCoupon() {
        return enableCoupon;
    }

    public void setEnableCoupon(String enableCoupon) {
        this.enableCoupon = enableCoupon;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(String limitCount) {
        this.limitCount = limitCount;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    public List<SpecsBean> getSpecs() {
        return specs;
    }

    public void setSpecs(List<SpecsBean> specs) {
        this.specs = specs;
    }

    /**
     * Not the same type as GroupDetailsBean.StoreBean: this one has couponList but no phone, so
     * the two cannot be swapped.
     */
    public static class StoreBean {

        private String id;
        private String name;
        private String province;
        private String city;
        private String district;
        private String supportInvoice;
        private String carriageRemarks;
        /**
         * Weight and fee fields are separate strings; no shipping charge is computed in this
         * class, so any formula combining baseWeight, beyondWeightFee and the three carriage
         * values lives with the caller.
         */
        private String baseWeight;
        private String beyondWeightFee;
        /**
         * cityCarriage, provinceCarriage and outProvinceCarriage are three unrelated strings;
         * nothing here selects one by address.
         */
        private String cityCarriage;
        private String provinceCarriage;
        private String outProvinceCarriage;
        /**
         * Typed List<Object>, so its elements carry no declared type and readers must check each
         * with instanceof before casting.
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

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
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
     * Per-SKU prices: price, linePrice and vipPrice are three separate strings with no fallback
     * between them, so a null vipPrice stays null rather than taking price.
     */
    public static class SkuListBean {

        private String id;
        private String name;
        private String image;
        /**
         * Kept as one raw string; this class does not split it or match it against specs, so any
         * such mapping must be done by callers.
         */
        private String indexes;
        private String inventory;
        private String price;
        private String linePrice;
        private String vipPrice;
        /**
         * Per-SKU weight as text, separate from StoreBean.baseWeight; nothing here combines them.
         */
        private String weight;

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

        public String getIndexes() {
            return indexes;
        }

        public void setIndexes(String indexes) {
            this.indexes = indexes;
        }

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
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
    }

    /**
     * Spec groups with a name and an attribute list; AttributesBean holds just a name, and both
     * lists are returned by reference.
     */
    public static class SpecsBean {

        private List<AttributesBean> attributes;
        private String name;

        public List<AttributesBean> getAttributes() {
            return attributes;
        }

        public void setAttributes(List<AttributesBean> attributes) {
            this.attributes = attributes;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class AttributesBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
