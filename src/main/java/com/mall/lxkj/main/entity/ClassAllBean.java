/*
 * Holds one category tab as a cid, a name and a selected flag.
 */
package com.mall.lxkj.main.entity;

/**
 * A category tab; selected is set on the device.
 */
public class ClassAllBean {

    private String cid;
    private String name;
    /**
     * Defaults to false. Nothing here clears the flag on other tabs, so a single-choice list must
     * reset the rest itself.
     */
    private boolean selected;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
