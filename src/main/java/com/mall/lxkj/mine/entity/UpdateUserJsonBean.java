/*
 * Request body with uid, reportimage and archiveData strings. Only uid has a getter; the other two
 * can be set but can only be read through their fields.
 */
package com.mall.lxkj.mine.entity;

public class UpdateUserJsonBean {
    private String uid;
    private String reportimage;
    private String archiveData;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setReportimage(String reportimage) {
        this.reportimage = reportimage;
    }

    public void setArchiveData(String archiveData) {
        this.archiveData = archiveData;
    }
}
