/*
 * Carries a single image value for the start page through one getter and setter pair.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

/**
 * Start page image response.
 */
public class GuideBean extends BaseBean {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
