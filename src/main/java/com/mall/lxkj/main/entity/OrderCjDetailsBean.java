/*
 * Models one order's detail for a single goods: state, goods name, image and SKU name, the order's
 * name, phone and address, placed date, courier number and the store. Unlike the mall order
 * detail, it has no goods list, no amount and no courier name. The store carries its own phone
 * alongside the order's phone.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

public class OrderCjDetailsBean extends BaseBean {
    private String id;
    /**
     * orderState is kept as text. Nothing here maps it, so comparisons must use the exact strings.
     */
    private String orderState;
    /**
     * The goods fields sit directly on the order, so this type can describe only one goods per
     * order.
     */
    private String goodsName;
    private String goodsImage;
    private String goodsSkuName;
    private String name;
    /**
     * This is the order's own phone, held separately from store.phone, and reading the wrong
     * getter shows the other number.
     */
    private String phone;
    private String location;
    private String placeDate;
    /**
     * Only the courier number is held here, with no courier code or courier name as in the mall
     * order detail.
     */
    private String logisticsNo;
    private StoreBean store;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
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

    public String getGoodsSkuName() {
        return goodsSkuName;
    }

    public void setGoodsSkuName(String goodsSkuName) {
        this.goodsSkuName = goodsSkuName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPlaceDate() {
        return placeDate;
    }

    public void setPlaceDate(String placeDate) {
        this.placeDate = placeDate;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    /**
     * This store has the same address parts as the mall order's store plus a phone, but it has no
     * id field.
     */
    public static class StoreBean {
        private String name;
        private String logo;
        private String phone;
        /**
         * The address is split into four strings, any of which may be null, so joining them needs
         * a check on each.
         */
        private String province;
        private String city;
        private String district;
        private String location;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
