/*
 * Groups the card's own name, image and description link with two lists read through getters. The
 * merchant list reuses OfflineVipListBean.MallListBean, which implements Serializable, so each
 * merchant object can be handed on as a Serializable value.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Offline VIP card details (offlineVipCategoryDetail): the card, its plans (month, price) and the
 * merchants that honour it.
 */
public class OfflineVipDetailsBean extends BaseBean {
    private String name;
    private String image;
    private String descriptionUrl;
    /**
     * Because the element type is shared, adding or renaming a field in
     * OfflineVipListBean.MallListBean also changes the merchants held here, and it alters that
     * class's computed default serialVersionUID.
     */
    private List<OfflineVipListBean.MallListBean> mallList;
    private List<VipMonthListBean> vipMonthList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public void setDescriptionUrl(String descriptionUrl) {
        this.descriptionUrl = descriptionUrl;
    }

    public List<OfflineVipListBean.MallListBean> getMallList() {
        return mallList;
    }

    public void setMallList(List<OfflineVipListBean.MallListBean> mallList) {
        this.mallList = mallList;
    }

    public List<VipMonthListBean> getVipMonthList() {
        return vipMonthList;
    }

    public void setVipMonthList(List<VipMonthListBean> vipMonthList) {
        this.vipMonthList = vipMonthList;
    }
}
