/*
 * Holds one page of coupons. totalPage is an int here, unlike the string page counts of the other
 * list beans, so callers compare it without parsing; it reads 0 when never set.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

public class youhuiquanListBean extends BaseBean {
    private int totalPage;
    private List<youhuiquanBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<youhuiquanBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<youhuiquanBean> dataList) {
        this.dataList = dataList;
    }
}
