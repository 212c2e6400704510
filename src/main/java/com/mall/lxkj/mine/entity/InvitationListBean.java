/*
 * Paged list response: totalPage plus a dataList of rows that each hold only a name and a
 * createDate string.
 */
package com.mall.lxkj.mine.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

public class InvitationListBean extends BaseBean {
    /**
     * A String, so it must be parsed before checking whether more pages remain; it stays null if
     * it is never set.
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
        /**
         * name is kept as received, with no trimming or null substitution here.
         */
        private String name;
        private String createDate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
