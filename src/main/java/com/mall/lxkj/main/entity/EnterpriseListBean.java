/*
 * Holds one page of entries under an int page count; each entry carries wpid, workname, logo,
 * salary, wages, baoming and distance as text, plus a label list.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Enterprise (job post) list response.
 */
public class EnterpriseListBean extends BaseBean {

    /**
     * totalPage is a primitive int, so it needs no parsing and reads 0 until set, unlike the
     * String page counts in the shop comment and coupon lists.
     */
    private int totalPage;
    private List<DataListBean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private String wpid;
        private String workname;
        private String logo;
        /**
         * salary and wages are separate text fields; this class stores both and derives neither
         * from the other.
         */
        private String salary;
        private String wages;
        private String baoming;
        /**
         * distance is text, so sorting entries by it requires parsing each value; compared as
         * Strings, "10" orders before "9".
         */
        private String distance;
        /**
         * label stays null until setLabel runs, so code that shows it should treat null like an
         * empty list.
         */
        private List<String> label;

        public String getWpid() {
            return wpid;
        }

        public void setWpid(String wpid) {
            this.wpid = wpid;
        }

        public String getWorkname() {
            return workname;
        }

        public void setWorkname(String workname) {
            this.workname = workname;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getWages() {
            return wages;
        }

        public void setWages(String wages) {
            this.wages = wages;
        }

        public String getBaoming() {
            return baoming;
        }

        public void setBaoming(String baoming) {
            this.baoming = baoming;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }
    }
}
