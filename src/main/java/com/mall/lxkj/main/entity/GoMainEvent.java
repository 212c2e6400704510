package com.mall.lxkj.main.entity;

/**
 * Sticky event asking the main screen to show tab i.
 */
public class GoMainEvent {

    private int i;

    public GoMainEvent(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }
}
