/*
 * Groups a shop's food items into categories: the outer dataList holds entries with an id and
 * name, each owning its own shopGoodsList of items. Reaching one item takes two steps, e.g.
 * getDataList().get(0).getShopGoodsList().get(2), and either list can be null or empty. All values
 * are strings stored and returned unchanged.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Food shop goods grouped by category.
 */
public class FoodsShopGoodsList extends BaseBean {

    /**
     * Outer list of categories; null until setDataList runs.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private String id;
        private String name;
        /**
         * Each category keeps its own list object; the getter returns it by reference, so edits
         * through it change this category only.
         */
        private List<ShopGoodsListBean> shopGoodsList;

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

        public List<ShopGoodsListBean> getShopGoodsList() {
            return shopGoodsList;
        }

        public void setShopGoodsList(List<ShopGoodsListBean> shopGoodsList) {
            this.shopGoodsList = shopGoodsList;
        }

        /**
         * Item type nested two levels deep; it differs from FoodsGoodsListBean.DataListBean by
         * adding zhekouNum and zhekouPrice, so the two types are not interchangeable.
         */
        public static class ShopGoodsListBean {

            private String id;
            private String name;
            private String image;
            private String takeoutPrice;
            /**
             * Stored as received; nothing here derives zhekouNum or zhekouPrice from takeoutPrice,
             * so a caller showing them must read each field separately.
             */
            private String zhekouNum;
            private String zhekouPrice;
            private String saleCount;
            private String goodCommentRatio;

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

            public String getTakeoutPrice() {
                return takeoutPrice;
            }

            public void setTakeoutPrice(String takeoutPrice) {
                this.takeoutPrice = takeoutPrice;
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

            public String getGoodCommentRatio() {
                return goodCommentRatio;
            }

            public void setGoodCommentRatio(String goodCommentRatio) {
                this.goodCommentRatio = goodCommentRatio;
            }
        }
    }
}
