/*
 * Wraps a flat list of food items, each with id, name, image, price, sale count and a good-comment
 * ratio, all as strings. The list is stored and returned by reference and stays null if never set,
 * so callers iterating it must check for null first.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Food goods list response.
 */
public class FoodsGoodsListBean extends BaseBean {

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
        private String image;
        private String takeoutPrice;
        private String saleCount;
        /**
         * The ratio is unparsed text whose scale or format is not checked here, so display or
         * arithmetic code must parse it and handle null.
         */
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
