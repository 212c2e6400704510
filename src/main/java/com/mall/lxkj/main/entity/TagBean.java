package com.mall.lxkj.main.entity;

/**
 * A menu section of Foods2Fragment: its index and the scroll offset where it starts.
 */
public class TagBean {
    private String name;
    private int i;
    private int y;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
