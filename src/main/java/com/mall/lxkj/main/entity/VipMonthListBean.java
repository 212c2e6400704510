/*
 * One VIP price option, with month, price, times, timesTop and count all as strings; toString
 * gives the label the month popup shows.
 */
package com.mall.lxkj.main.entity;

/**
 * A VIP price option; the month popup lists it as "N个月" (toString).
 */
public class VipMonthListBean {
    private String month;
    private String price;
    private String times;
    private String timesTop;
    private String count;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getTimesTop() {
        return timesTop;
    }

    public void setTimesTop(String timesTop) {
        this.timesTop = timesTop;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public String toString() {
        // Plain string concatenation, so month "3" gives "3个月", and a month never set gives
        // "null个月" rather than throwing.
        return month + "个月";
    }
}
