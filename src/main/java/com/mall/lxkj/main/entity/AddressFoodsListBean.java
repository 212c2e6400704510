/*
 * Holds a list of addresses: BaseBean supplies the result fields and dataList holds the entries.
 * Each entry implements Serializable, so it can be put in an Intent extra as a whole. All of its
 * fields are Strings, which serialize without extra work.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Address list response (food ordering); an entry is handed back to the caller through an Intent.
 */
public class AddressFoodsListBean extends BaseBean {

    /**
     * This stays null when the response has no dataList, so a caller that counts or iterates the
     * entries must handle null.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * The class must stay Serializable, and so must any field added to it. Otherwise putting an
     * entry in an Intent fails at runtime.
     */
    public static class DataListBean implements Serializable {

        private String id;
        private String name;
        private String phone;
        /**
         * This entry carries label where AddressListBean's entry carries defaults. Apart from
         * that, the two entries have the same fields.
         */
        private String label;
        private String province;
        private String city;
        private String district;
        private String location;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
