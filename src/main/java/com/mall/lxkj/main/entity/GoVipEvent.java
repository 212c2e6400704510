package com.mall.lxkj.main.entity;

/**
 * Sticky event asking the VIP page to show tab i.
 */
public class GoVipEvent {

    private int i;

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }
}
