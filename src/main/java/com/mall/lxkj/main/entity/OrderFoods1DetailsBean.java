/*
 * Holds the detail of one food order as text values plus three nested parts: the shop, the rider
 * and the list of ordered goods. Each scalar value is a String, and each nested part stays null
 * until its setter runs, so readers must null-check shop, rider and orderGoodsList before reaching
 * into them. Getters return the stored object itself and setters keep the reference they are
 * given, so the bean does no copying, parsing or checking of its own.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Food order detail. totalYuanjia and vipYouhuiAmount are read as fields by the screens.
 */
public class OrderFoods1DetailsBean extends BaseBean {
    public String totalYuanjia;
    public String vipYouhuiAmount;
    /**
     * From here on, fields are private and reached only through the accessor pairs below, unlike
     * the two public fields above.
     */
    private String id;
    /**
     * orderState, shopOrderType and selfPick are raw text, and the bean does not limit them to any
     * set of values, so any branching on them happens in the code that reads them.
     */
    private String orderState;
    private String shopOrderType;
    private String selfPick;
    private String name;
    private String phone;
    private String location;
    /**
     * lat and lng are separate strings, so turning them into a coordinate needs parsing, and
     * Double.parseDouble throws on null or non-numeric text.
     */
    private String lat;
    private String lng;
    private String memberRemarks;
    private String tablewareCount;
    private String dinersNumber;
    private String diningTableNumber;
    private String diningTableBeginTime;
    private String predictDeliveryTime;
    /**
     * The cost, charge, coupon and discount fields are independent strings, and nothing in the
     * bean adds them up or checks them against payAmount.
     */
    private String deliveryCost;
    private String overweightDeliveryCost;
    private String packingCharge;
    private String couponValue;
    private String zhekouYouhuiAmount;
    private String payAmount;
    /**
     * Kept as text with no unit stated in the bean, so parse it before using it as a countdown.
     */
    private String payRemainDuration;
    /**
     * The four date fields are separate strings with no format enforced here, and any of them may
     * be null.
     */
    private String placeDate;
    private String payDate;
    private String sendDate;
    private String takeDate;
    /**
     * If never set, these nested parts stay null rather than becoming empty objects.
     */
    private ShopBean shop;
    private RiderBean rider;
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

    public String getShopOrderType() {
        return shopOrderType;
    }

    public void setShopOrderType(String shopOrderType) {
        this.shopOrderType = shopOrderType;
    }

    public String getSelfPick() {
        return selfPick;
    }

    public void setSelfPick(String selfPick) {
        this.selfPick = selfPick;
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

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getMemberRemarks() {
        return memberRemarks;
    }

    public void setMemberRemarks(String memberRemarks) {
        this.memberRemarks = memberRemarks;
    }

    public String getTablewareCount() {
        return tablewareCount;
    }

    public void setTablewareCount(String tablewareCount) {
        this.tablewareCount = tablewareCount;
    }

    public String getDinersNumber() {
        return dinersNumber;
    }

    public void setDinersNumber(String dinersNumber) {
        this.dinersNumber = dinersNumber;
    }

    public String getDiningTableNumber() {
        return diningTableNumber;
    }

    public void setDiningTableNumber(String diningTableNumber) {
        this.diningTableNumber = diningTableNumber;
    }

    public String getDiningTableBeginTime() {
        return diningTableBeginTime;
    }

    public void setDiningTableBeginTime(String diningTableBeginTime) {
        this.diningTableBeginTime = diningTableBeginTime;
    }

    public String getPredictDeliveryTime() {
        return predictDeliveryTime;
    }

    public void setPredictDeliveryTime(String predictDeliveryTime) {
        this.predictDeliveryTime = predictDeliveryTime;
    }

    public String getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(String deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public String getOverweightDeliveryCost() {
        return overweightDeliveryCost;
    }

    public void setOverweightDeliveryCost(String overweightDeliveryCost) {
        this.overweightDeliveryCost = overweightDeliveryCost;
    }

    public String getPackingCharge() {
        return packingCharge;
    }

    public void setPackingCharge(String packingCharge) {
        this.packingCharge = packingCharge;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getZhekouYouhuiAmount() {
        return zhekouYouhuiAmount;
    }

    public void setZhekouYouhuiAmount(String zhekouYouhuiAmount) {
        this.zhekouYouhuiAmount = zhekouYouhuiAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayRemainDuration() {
        return payRemainDuration;
    }

    public void setPayRemainDuration(String payRemainDuration) {
        this.payRemainDuration = payRemainDuration;
    }

    public String getPlaceDate() {
        return placeDate;
    }

    public void setPlaceDate(String placeDate) {
        this.placeDate = placeDate;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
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

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public RiderBean getRider() {
        return rider;
    }

    public void setRider(RiderBean rider) {
        this.rider = rider;
    }

    /**
     * Returns the stored list itself, so changes made through it reach this bean, and it is null
     * until setOrderGoodsList runs.
     */
    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    /**
     * The shop for this order, as its own nested type carrying contact, address, coordinates and
     * opening hours as text.
     */
    public static class ShopBean {
        private String id;
        private String name;
        private String logo;
        private String phone;
        private String province;
        private String city;
        private String district;
        private String location;
        private String lat;
        private String lng;
        /**
         * The opening hours are two plain strings, and the bean neither compares them nor checks
         * their format.
         */
        private String beginOpenTime;
        private String endOpenTime;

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

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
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
    }

    /**
     * Holds only the rider's mobile number, and getRider() can return null, so check it before
     * calling getMobile().
     */
    public static class RiderBean {
        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * One ordered line, whose price and count are strings, so a line total needs both parsed
     * first: with price "12.5" and count "2", joining them with + gives "12.52", while parsing
     * them and multiplying gives 25.0.
     */
    public static class OrderGoodsListBean {
        /**
         * This line type names its key id, while the goods lines of the group and seckill detail
         * beans name theirs gid.
         */
        private String id;
        private String name;
        private String image;
        private String skuName;
        private String price;
        private String count;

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
