/*
 * Wraps a list of sign-in records, each an address and a sign time kept as plain strings; there is
 * no page count, so the list stands as the whole result.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

public class SignUpDetails extends BaseBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String address;
        /**
         * signtime is text in whatever format it arrives in; nothing here parses or orders it.
         */
        private String signtime;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSigntime() {
            return signtime;
        }

        public void setSigntime(String signtime) {
            this.signtime = signtime;
        }
    }
}
