package com.mall.lxkj.main.entity;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * One entry of the city chooser.
 */
public class CityBean extends BaseIndexPinyinBean {

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The name the index bar sorts and groups by.
     */
    @Override
    public String getTarget() {
        return city;
    }
}
