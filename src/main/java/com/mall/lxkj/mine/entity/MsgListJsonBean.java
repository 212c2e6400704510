/*
 * Request body for a paged query: uid, nowPage and pageCount strings. Its paging keys differ from
 * the pageNo and pageSize of IntegralListJsonBean, so the two beans cannot stand in for each
 * other.
 */
package com.mall.lxkj.mine.entity;

public class MsgListJsonBean {
    private String uid;
    private String nowPage;
    private String pageCount;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNowPage() {
        return nowPage;
    }

    public void setNowPage(String nowPage) {
        this.nowPage = nowPage;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }
}
