package com.mall.lxkj.main.event;

/**
 * Posted after an order changes, so order lists reload.
 */
public class OrderRefreshEvent {

    private int type;

    public OrderRefreshEvent(int type) {
        this.type = type;
    }
}
