/*
 * Holds the detail of one work post: its name, agency, salary and content, each a string shown as
 * given. Salary is not parsed, so any range or unit stays inside its text.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

/**
 * Work post details response (api/user/workPostDetail).
 */
public class WorkPostDetailsBean extends BaseBean {

    private String workname;
    private String agencyName;
    private String salary;
    /**
     * Kept whole; nothing here trims or formats it.
     */
    private String content;

    public String getWorkname() {
        return workname;
    }

    public void setWorkname(String workname) {
        this.workname = workname;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
