/*
 * Response with a top-level state string and a dataList of per-date entries, each carrying date,
 * point and sign strings. Unlike the paged beans here it has no totalPage, so one response covers
 * the whole list.
 */
package com.mall.lxkj.mine.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

public class QiandaoListBean extends BaseBean {
    /**
     * state and each entry's sign are raw strings. Their possible values come from the server, and
     * nothing here interprets them.
     */
    private String state;
    private List<DataListBean> dataList;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String date;
        private String point;
        private String sign;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
