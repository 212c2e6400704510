/*
 * Paged list response with the same shape as the other list beans here: totalPage plus a dataList
 * of rows for one page. Each row carries money, status, zfbname, zfbaccount and createDate as
 * strings, with no checks or conversion.
 */
package com.mall.lxkj.mine.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

public class CashListBean extends BaseBean {
    /**
     * A String rather than a number, so parse it before comparing it with the current page index.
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
        private String money;
        /**
         * status is passed through untouched and its values come from the server. This class does
         * no mapping to display text, so the caller has to do it.
         */
        private String status;
        private String zfbname;
        private String zfbaccount;
        private String createDate;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getZfbname() {
            return zfbname;
        }

        public void setZfbname(String zfbname) {
            this.zfbname = zfbname;
        }

        public String getZfbaccount() {
            return zfbaccount;
        }

        public void setZfbaccount(String zfbaccount) {
            this.zfbaccount = zfbaccount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
