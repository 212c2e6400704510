/*
 * Serializable holder of four string values and one int. Each string getter turns null into "" so
 * callers can use the result directly in text. personNumber is a primitive, so it reads 0 when
 * never set and cannot be told apart from an explicit 0.
 */
package com.mall.lxkj.main.entity;

import java.io.Serializable;

public class CanZhuo_Code_Bean implements Serializable {
    String id,minConsume,number;
    int personNumber;
    String sId;

    /**
     * getsId and setsId follow the field name sId, keeping the lowercase s right after get and
     * set.
     */
    public String getsId() {
        if(sId==null)
            return "";
        return sId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    public String getId() {
        if(id==null)
            return "";
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPersonNumber() {
        return personNumber;
    }

    public void setPersonNumber(int personNumber) {
        this.personNumber = personNumber;
    }

    public String getMinConsume() {
        if(minConsume==null)
            return "";
        return minConsume;
    }

    public void setMinConsume(String minConsume) {
        this.minConsume = minConsume;
    }

    public String getNumber() {
        if(number==null)
            return "";
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
