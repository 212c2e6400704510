/*
 * Holds the details of one goods item with both a price and a userpoint, plus its stock, sales,
 * carriage, detail url, video, carousel images, spec groups and SKU list. SpecsBean lists each
 * spec's name and its attribute names. Each SkuListBean is one variant with its own id, image,
 * inventory, name, userpoint and weight, plus an indexes String that this class does not
 * interpret. Nothing here matches a chosen set of attributes to a SKU; that lookup falls to the
 * caller.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

public class JfGoodsDetailsBean extends BaseBean {
    private String name;
    private String image;
    /**
     * Price and userpoint are both Strings, so the item-level values are kept as set and must be
     * parsed before any sums.
     */
    private String price;
    private String userpoint;
    /**
     * This is the item-level inventory. Each SKU also carries its own, and nothing here keeps the
     * two in step.
     */
    private String inventory;
    private String saleCount;
    private String carriage;
    private String detailUrl;
    private String video;
    /**
     * Carousel images are a list of Strings, kept apart from the single image field and the video.
     */
    private List<String> carousel;
    /**
     * Either list may be null if never set, so code walking specs or skuList must check first.
     */
    private List<SpecsBean> specs;
    private List<SkuListBean> skuList;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUserpoint() {
        return userpoint;
    }

    public void setUserpoint(String userpoint) {
        this.userpoint = userpoint;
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

    public String getCarriage() {
        return carriage;
    }

    public void setCarriage(String carriage) {
        this.carriage = carriage;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public List<String> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<String> carousel) {
        this.carousel = carousel;
    }

    public List<SpecsBean> getSpecs() {
        return specs;
    }

    public void setSpecs(List<SpecsBean> specs) {
        this.specs = specs;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    /**
     * One spec group, holding its name and the list of attribute names under it.
     */
    public static class SpecsBean {
        private String name;
        private List<AttributesBean> attributes;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AttributesBean> getAttributes() {
            return attributes;
        }

        public void setAttributes(List<AttributesBean> attributes) {
            this.attributes = attributes;
        }

        /**
         * Only a name is kept per attribute and there is no id, so attributes are told apart by
         * name alone.
         */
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

    public static class SkuListBean {
        private String id;
        private String image;
        /**
         * Kept as a single String; its format is set elsewhere and is not parsed here.
         */
        private String indexes;
        private String inventory;
        private String name;
        private String userpoint;
        /**
         * The weight is a String with no unit stated here.
         */
        private String weight;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserpoint() {
            return userpoint;
        }

        public void setUserpoint(String userpoint) {
            this.userpoint = userpoint;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
