/*
 * Models one order's detail: its state, delivery way, name, phone and address, paid amount, the
 * placed, sent and taken dates, courier code, name and number, the store, and the goods lines. All
 * values are strings read through plain accessors. The nested store and the goods list are
 * separate objects that stay null until set. The nested classes have the same fields as those in
 * OrderDetailsShopBean, but they are distinct types and do not implement Serializable.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

public class OrderBarDetailsShopBean extends BaseBean {
    private String id;
    /**
     * orderState and deliverWay are codes kept as text. Nothing here maps them, so comparisons
     * must match the exact strings.
     */
    private String orderState;
    private String deliverWay;
    private String name;
    private String phone;
    private String location;
    /**
     * payAmount is text and must be parsed before it is added or compared. For example, new
     * BigDecimal("19.90") keeps both decimal places, while a double cannot represent 19.90
     * exactly.
     */
    private String payAmount;
    /**
     * placeDate, sendDate and takeDate are set independently, and each stays null until set, so a
     * view must handle each missing date on its own.
     */
    private String placeDate;
    private String sendDate;
    private String takeDate;
    /**
     * The three courier fields are separate strings that nothing here keeps consistent, so one can
     * be set while the others are null.
     */
    private String logisticsCode;
    private String logisticsName;
    private String logisticsNo;
    /**
     * There is a single store per order, while the goods are a list, so one order can hold several
     * goods lines under the same store.
     */
    private StoreBean store;
    private List<OrderGoodsListBean> orderGoodsList;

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

    public String getDeliverWay() {
        return deliverWay;
    }

    public void setDeliverWay(String deliverWay) {
        this.deliverWay = deliverWay;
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

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getTakeDate() {
        return takeDate;
    }

    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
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

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    /**
     * This class has the same fields as OrderDetailsShopBean.StoreBean but is a different type and
     * does not implement Serializable. The two cannot be assigned to each other, and Java
     * serialization of this one throws NotSerializableException.
     */
    public static class StoreBean {
        private String id;
        private String name;
        private String logo;
        /**
         * The address is split into province, city, district and location. Building a full address
         * means joining them, and any of the four may be null.
         */
        private String province;
        private String city;
        private String district;
        private String location;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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

    /**
     * In each goods line, price and count are both strings, so a line total needs parsing. For
     * example, new BigDecimal("2.50").multiply(new BigDecimal("3")) gives 7.50.
     */
    public static class OrderGoodsListBean {
        private String gid;
        private String name;
        private String image;
        private String skuName;
        private String price;
        private String count;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
