/*
 * Carries one record's values as a serializable object, with plain getters and setters and no
 * logic between fields. Most String getters turn a null field into an empty string, so display
 * code can use them without null checks. getAvailableCount is the exception: it returns the stored
 * value as it is. The int and double fields start at 0 until a setter or deserialization fills
 * them.
 */
package com.mall.lxkj.main.entity;

import java.io.Serializable;

public class youhuiquanBean implements Serializable {
    /**
     * Each of these except availableCount is read through a getter that maps null to "", so an
     * unset amountLimit, for example, reads back as "" rather than null.
     */
    String amountLimit, availableCount, effectDate, expireDate, id, money;
    /**
     * These codes are stored and returned unchanged; nothing here gives their values a meaning or
     * checks their range, and they default to 0.
     */
    int couponDurationLimitType, couponType, couponUseScope;
    String durationLimit;
    /**
     * Numeric value kept apart from the String money field; it defaults to 0.0 and the two are
     * never reconciled here.
     */
    double price;

    /**
     * Unlike the other String getters, this one can return null, so callers must check for null
     * before using the result.
     */
    public String getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(String availableCount) {
        this.availableCount = availableCount;
    }

    public String getAmountLimit() {
        // The null-to-empty mapping is only applied on read; the field itself still holds null,
        // and so would any serialized copy of it.
        return amountLimit == null ? "" : amountLimit;
    }

    public void setAmountLimit(String amountLimit) {
        this.amountLimit = amountLimit;
    }

    public int getCouponDurationLimitType() {
        return couponDurationLimitType;
    }

    public void setCouponDurationLimitType(int couponDurationLimitType) {
        this.couponDurationLimitType = couponDurationLimitType;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getCouponUseScope() {
        return couponUseScope;
    }

    public void setCouponUseScope(int couponUseScope) {
        this.couponUseScope = couponUseScope;
    }

    public String getDurationLimit() {
        return durationLimit == null ? "" : durationLimit;
    }

    public void setDurationLimit(String durationLimit) {
        this.durationLimit = durationLimit;
    }

    public String getEffectDate() {
        return effectDate == null ? "" : effectDate;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public String getExpireDate() {
        return expireDate == null ? "" : expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money == null ? "" : money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Returns the raw double, so a record that never had a price set reads as 0.0 rather than
     * showing as missing.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
