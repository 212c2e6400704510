/*
 * Holds only the name of one prize, with nothing else attached.
 */
package com.mall.lxkj.main.entity;

/**
 * One lottery prize.
 */
public class choujiang_jiangpinBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
