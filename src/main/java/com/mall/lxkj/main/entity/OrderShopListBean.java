/*
 * Holds one page of shop order summaries as a page count and a list of rows. Each row has an order
 * id, goods name and image, order state, paid amount, placement date and three logistics fields.
 * Every value is a String, including the page count and amounts, so any numeric use needs parsing
 * by the caller. Like the other list beans here, it extends BaseBean.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

public class OrderShopListBean extends BaseBean {
    /**
     * totalPage is a String here but an int in RegistrationListBean, so paging code cannot use one
     * comparison for both types.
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
         * orderState is an unparsed String, and no state values are defined in this class, so any
         * mapping to display states lives with the caller.
         */
        private String orderState;
        private String payAmount;
        private String placeDate;
        /**
         * The three logistics fields are independent strings, and nothing checks that they are set
         * together, so a row may carry some of them and not others.
         */
        private String logisticsCode;
        private String logisticsName;
        private String logisticsNo;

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
    }
}
