/*
 * Holds one food item's details as plain fields: name and media, a carousel image list, prices and
 * counts as strings, a shop block holding only an id, and nested lists for SKUs and specs. Each
 * setter stores its argument unchanged and each getter returns the stored value, so nothing here
 * parses, validates or copies data. Unset fields stay null, and callers must parse numeric strings
 * themselves.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Food goods details response.
 */
public class FoodsGoodsDetailsBean extends BaseBean {

    private String name;
    private String video;
    private String detailUrl;
    /**
     * The getter hands back this same list object, so adding or removing through it changes the
     * bean; it is null until setCarousel runs.
     */
    private List<String> carousel;
    /**
     * Kept as text: turning it into a number, e.g. Double.parseDouble("12.50") giving 12.5, is
     * left to callers and throws on null or non-numeric text.
     */
    private String takeoutPrice;
    /**
     * Held apart from takeoutPrice; no total of the two is computed in this class, so a caller
     * must parse both, e.g. "15.00" and "1.50" to reach 16.50.
     */
    private String packingCharge;
    private String zhekouNum;
    private String zhekouPrice;
    /**
     * Counts are strings too, so comparing them as text misorders them: "9".compareTo("10") is
     * positive, placing 9 after 10.
     */
    private String saleCount;
    private String commentCount;
    /**
     * ShopBean carries nothing but an id string.
     */
    private ShopBean shop;
    private List<SkuListBean> skuList;
    private List<SpecsBean> specs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getTakeoutPrice() {
        return takeoutPrice;
    }

    public void setTakeoutPrice(String takeoutPrice) {
        this.takeoutPrice = takeoutPrice;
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

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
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

    public static class ShopBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * A separate type from the SkuListBean nested in GoodsDetailsBean and GroupDetailsBean; this
     * one has no price field, only id, image, indexes and inventory.
     */
    public static class SkuListBean {

        private String id;
        private String image;
        private String indexes;
        private String inventory;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
    }

    /**
     * Each spec pairs a name with a list of AttributesBean, each holding only a name string; both
     * levels may be null when unset.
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
