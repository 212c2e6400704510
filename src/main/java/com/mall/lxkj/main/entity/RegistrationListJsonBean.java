/*
 * Holds a paged list query as uid, type, pageNo and pageSize, all strings with no defaults. A
 * caller must set pageNo and pageSize, or they stay null.
 */
package com.mall.lxkj.main.entity;

public class RegistrationListJsonBean {
    private String uid;
    private String type;
    private String pageNo;
    private String pageSize;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
