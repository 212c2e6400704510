/*
 * Paged list response: totalPage plus a dataList whose rows each hold a title, money and
 * createDate string. It has the same structure as BillListBean, except that the amount field is
 * named money instead of value, so the two row types are not interchangeable.
 */
package com.mall.lxkj.mine.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

public class IncomeListBean extends BaseBean {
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
        private String title;
        /**
         * money is text, not a number, so summing rows means parsing each value first.
         */
        private String money;
        private String createDate;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
