/*
 * Holds the list of info post categories, each with an id, a name, an image and its own list of
 * sub-categories. The sub-category type is the only Serializable one in the file, which lets a
 * category's sub-category entries be written out apart from the category itself.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Info post category list response; a sub-category list is passed through an Intent.
 */
public class InfoClassListBean extends BaseBean {

    /**
     * No page count is kept, only the entries.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private String id;
        private String name;
        private String image;
        /**
         * Null if never set, so callers must check it before iterating.
         */
        private List<SubCategoryListBean> subCategoryList;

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

        public List<SubCategoryListBean> getSubCategoryList() {
            return subCategoryList;
        }

        public void setSubCategoryList(List<SubCategoryListBean> subCategoryList) {
            this.subCategoryList = subCategoryList;
        }

        /**
         * Declares no serialVersionUID, so Java derives one from the class shape; changing its
         * fields changes that id and breaks reading of copies serialized before the change.
         */
        public static class SubCategoryListBean implements Serializable {

            private String id;
            private String name;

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
        }
    }
}
