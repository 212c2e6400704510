/*
 * Extends BaseBean with two ints and two strings. getName and getOid return "" when unset. index
 * and prizeType are primitives and read 0 when never set, so a real 0 cannot be told apart from a
 * missing value.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

public class Choujiang_zhongjiangBean extends BaseBean {
    int index;
    String name,oid;
    int prizeType;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        if(name==null)
            return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOid() {
        if(oid==null)
            return "";
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }
}
