package com.mall.lxkj.common.utils;

/**
 * One day cell of the sign-in calendar. content is the day of month; status 1 = signed,
 * 2 = weekend, 3 = first day of the month, 0 = plain; coin is the points for that day.
 */
public class SignDateModel {
    private String content;
    private int status;
    private String coin;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
