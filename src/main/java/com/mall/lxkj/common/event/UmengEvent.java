/*
 * Immutable carrier of four strings (title, price, logId and type), each public final and set once
 * by the constructor. The getters only mirror those fields, and price is text rather than a
 * number.
 */
package com.mall.lxkj.common.event;

public class UmengEvent {

    public final String title;

    public final String price;

    public final String logId;

    public final String type;

    public UmengEvent(String title, String price, String logId, String type) {
        this.title = title;
        this.price = price;
        this.logId = logId;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getLogId() {
        return logId;
    }

    public String getType() {
        return type;
    }
}
