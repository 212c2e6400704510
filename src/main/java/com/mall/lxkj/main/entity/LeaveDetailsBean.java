/*
 * Holds one record with a creation date, a reason text, a list of image Strings and a leavetime
 * list of Strings, read and written through plain getters and setters.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

public class LeaveDetailsBean extends BaseBean {
    private String createDate;
    private String reason;
    private List<String> images;
    /**
     * A list rather than one String, so it can carry several time values; what each position means
     * is not set here.
     */
    private List<String> leavetime;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getLeavetime() {
        return leavetime;
    }

    public void setLeavetime(List<String> leavetime) {
        this.leavetime = leavetime;
    }
}
