/*
 * Carries a list of tables, each with an id, number, image, person count, minimum spend and an
 * enable flag, all as strings; there is no page count, so the list is the whole result.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

public class TableListBean extends BaseBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One table. personNumber and minConsume are numbers kept as strings, so any comparison or sum
     * needs parsing first.
     */
    public static class DataListBean {
        private String id;
        private String number;
        private String image;
        private String personNumber;
        private String minConsume;
        /**
         * enable is a string flag, not a boolean; callers compare its text rather than test it.
         */
        private String enable;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPersonNumber() {
            return personNumber;
        }

        public void setPersonNumber(String personNumber) {
            this.personNumber = personNumber;
        }

        public String getMinConsume() {
            return minConsume;
        }

        public void setMinConsume(String minConsume) {
            this.minConsume = minConsume;
        }

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }
    }
}
