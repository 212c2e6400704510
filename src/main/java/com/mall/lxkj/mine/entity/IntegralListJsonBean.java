/*
 * Request body for a paged query: uid plus pageNo and pageSize, all as strings. Its paging keys
 * are pageNo and pageSize, unlike MsgListJsonBean, which uses nowPage and pageCount.
 */
package com.mall.lxkj.mine.entity;

public class IntegralListJsonBean {
    private String uid;
    private String pageNo;
    private String pageSize;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
