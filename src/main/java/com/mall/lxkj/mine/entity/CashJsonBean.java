package com.mall.lxkj.mine.entity;

/**
 * Withdrawal request (subwithdraw): the amount; it is paid to the Alipay account bound through AliActivity.
 */
public class CashJsonBean {
    private String uid;
    private String money;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
