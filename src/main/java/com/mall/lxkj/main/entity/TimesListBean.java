package com.mall.lxkj.main.entity;

/**
 * A two-hour time slot; the time popup lists it as "begin——end" (toString).
 */
public class TimesListBean {
    private String beginTime;
    private String endTime;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return beginTime + "——" + endTime;
    }
}
