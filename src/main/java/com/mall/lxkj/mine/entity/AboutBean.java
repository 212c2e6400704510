/*
 * Response holder for a set of contact-style text fields (companyname, address, customer, email,
 * www and wx) on top of what BaseBean carries. It has no behaviour: each getter returns its field
 * as set, and a field stays null until its setter runs.
 */
package com.mall.lxkj.mine.entity;

import com.mall.lxkj.common.base.BaseBean;

public class AboutBean extends BaseBean {
    /**
     * Every field is a plain String and no format is checked here, so callers must handle null or
     * empty values themselves.
     */
    private String companyname;
    private String address;
    private String customer;
    private String email;
    private String www;
    private String wx;

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWww() {
        return www;
    }

    public void setWww(String www) {
        this.www = www;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
