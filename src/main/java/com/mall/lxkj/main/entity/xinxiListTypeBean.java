/*
 * Extends BaseBean with one ArrayList of xinxiTypeBean. getDataList creates and stores an empty
 * list when unset, so callers can iterate it without a null check.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.ArrayList;

public class xinxiListTypeBean extends BaseBean {
    ArrayList<xinxiTypeBean> dataList;

    public ArrayList<xinxiTypeBean> getDataList() {
        if (dataList == null)
            dataList = new ArrayList<>();
        return dataList;
    }

    public void setDataList(ArrayList<xinxiTypeBean> dataList) {
        this.dataList = dataList;
    }

}
