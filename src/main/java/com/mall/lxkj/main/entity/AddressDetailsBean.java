/*
 * Wraps one address in a response: BaseBean supplies the shared result fields, and the address
 * itself sits in the nested dataobject. The nested field names (area, addressdetail, isdefault)
 * differ from those in the address request and list beans. For that reason they cannot be copied
 * across by name.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

/**
 * Address details response.
 */
public class AddressDetailsBean extends BaseBean {

    /**
     * This stays null if the response has no dataobject, so check the result before reading the
     * address.
     */
    private DataobjectBean dataobject;

    public DataobjectBean getDataobject() {
        return dataobject;
    }

    public void setDataobject(DataobjectBean dataobject) {
        this.dataobject = dataobject;
    }

    /**
     * The class is static, so it can be created on its own without an outer instance.
     */
    public static class DataobjectBean {

        private String name;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String addressdetail;
        /**
         * isdefault is kept as text, so compare it as a string rather than treating it as a
         * boolean.
         */
        private String isdefault;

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

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddressdetail() {
            return addressdetail;
        }

        public void setAddressdetail(String addressdetail) {
            this.addressdetail = addressdetail;
        }

        public String getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(String isdefault) {
            this.isdefault = isdefault;
        }
    }
}
