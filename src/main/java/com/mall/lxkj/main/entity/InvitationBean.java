/*
 * Holds invitation images as a plain list of Strings, one per image; the list is null if never
 * set.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Invitation images response.
 */
public class InvitationBean extends BaseBean {

    private List<String> dataList;

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }
}
