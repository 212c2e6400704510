/*
 * Holds a flat list of reason rows, each an id and a reason text, with no page count, unlike the
 * paged order lists.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Refund reasons (refundReasonList) offered on the refund form.
 */
public class RefundReasonListBean extends BaseBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        /**
         * id and reason are separate strings, and this class does not override toString, so a list
         * view of these rows must call getReason explicitly.
         */
        private String id;
        private String reason;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
