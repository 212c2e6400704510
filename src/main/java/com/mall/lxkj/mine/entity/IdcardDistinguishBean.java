/*
 * Response holding nine ID card text fields (name, sex, nation, birth, address, idcard, issue,
 * issuetime, invalidtime) on top of BaseBean. It mirrors IdcardInfoBean field for field but is a
 * separate type, so moving values between the two means copying each field by hand.
 */
package com.mall.lxkj.mine.entity;

import com.mall.lxkj.common.base.BaseBean;

/**
 * ID card details the server read from the two uploaded card photos.
 */
public class IdcardDistinguishBean extends BaseBean {
    private String name;
    private String sex;
    private String nation;
    /**
     * birth, issuetime and invalidtime stay as strings in whatever form the server returns.
     * Nothing here parses them as dates, so any comparison needs the caller to parse them first.
     */
    private String birth;
    private String address;
    private String idcard;
    private String issue;
    private String issuetime;
    private String invalidtime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getIssuetime() {
        return issuetime;
    }

    public void setIssuetime(String issuetime) {
        this.issuetime = issuetime;
    }

    public String getInvalidtime() {
        return invalidtime;
    }

    public void setInvalidtime(String invalidtime) {
        this.invalidtime = invalidtime;
    }
}
