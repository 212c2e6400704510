/*
 * Models one page of orders. Each entry has an id, one goods name and image, order state, shop
 * order type, paid amount, placed date and a nested shop that carries only a name. All fields are
 * strings reached through plain getters and setters.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

public class OrderCanteenListBean extends BaseBean {
    /**
     * The page count is text and must be parsed before it is compared with the current page.
     */
    private String totalPage;
    private List<DataListBean> dataList;

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String id;
        private String goodsName;
        private String goodsImage;
        /**
         * orderState and shopOrderType are two separate codes that nothing here links, so code
         * that branches on both must read each one.
         */
        private String orderState;
        private String shopOrderType;
        private String payAmount;
        private String placeDate;
        /**
         * shop is a nested object that stays null until set, so getShop().getName() needs a null
         * check on getShop() first.
         */
        private ShopBean shop;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getShopOrderType() {
            return shopOrderType;
        }

        public void setShopOrderType(String shopOrderType) {
            this.shopOrderType = shopOrderType;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getPlaceDate() {
            return placeDate;
        }

        public void setPlaceDate(String placeDate) {
            this.placeDate = placeDate;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        /**
         * Only the shop name is modelled, so any other shop detail would need a new field here.
         */
        public static class ShopBean {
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
