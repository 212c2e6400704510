/*
 * Holds the canteen category list response: the BaseBean fields plus dataList, whose entries each
 * carry an id, a name and an image, all kept as strings behind plain getters and setters.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Canteen category list response.
 */
public class CanteenClassListBean extends BaseBean {

    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static, so entries are created without an outer instance.
     */
    public static class DataListBean {

        private String id;
        private String name;
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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
    }
}
