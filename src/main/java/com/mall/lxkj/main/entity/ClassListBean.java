/*
 * Holds the agency list reply. Each DataListBean pairs an agency's agencyid, jgName and logo with
 * a workList of WorkListBean posts, and each post is a wpid and a workname.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.List;

/**
 * Agency list response with each agency's posts.
 */
public class ClassListBean extends BaseBean {

    /**
     * Null until setDataList runs; check it before iterating.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private String agencyid;
        private String jgName;
        private String logo;
        /**
         * workList is null when never set, which is different from an empty list. Code that shows
         * posts per agency must handle both cases.
         */
        private List<WorkListBean> workList;

        public String getAgencyid() {
            return agencyid;
        }

        public void setAgencyid(String agencyid) {
            this.agencyid = agencyid;
        }

        public String getJgName() {
            return jgName;
        }

        public void setJgName(String jgName) {
            this.jgName = jgName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public List<WorkListBean> getWorkList() {
            return workList;
        }

        public void setWorkList(List<WorkListBean> workList) {
            this.workList = workList;
        }

        /**
         * A post carries no agency id of its own, so keep the enclosing DataListBean to know which
         * agency it belongs to.
         */
        public static class WorkListBean {

            private String wpid;
            private String workname;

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
        }
    }
}
