package com.mall.lxkj.main.entity;

/**
 * Sticky event asking the VIP page to show tab i.
 */
public class GoVipEvent {

    private int i;

    public GoVipEvent(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }
}
