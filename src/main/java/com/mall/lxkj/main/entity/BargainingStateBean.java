/*
 * Holds one bargain state reply as flat String fields plus a nested MemberBean, with nothing but
 * accessors. The class derives nothing itself: bargainedPrice, bargainedRatio and remainPrice are
 * stored exactly as given and are never recomputed from price or money.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.io.Serializable;

/**
 * Bargain state response; passed between screens through an Intent.
 */
public class BargainingStateBean extends BaseBean {

    private String id;
    private String name;
    private String image;
    /**
     * The prices, the ratio and endTime are all Strings with no format enforced. Any arithmetic,
     * such as parsing remainPrice to compare it with price, or any date handling of endTime
     * happens in the caller.
     */
    private String price;
    private String money;
    private String bargainedPrice;
    private String bargainedRatio;
    private String remainPrice;
    private String endTime;
    private String prompt;
    /**
     * state is raw text and no values are checked, so the setter accepts whatever is passed,
     * including null.
     */
    private String state;
    private MemberBean member;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBargainedPrice() {
        return bargainedPrice;
    }

    public void setBargainedPrice(String bargainedPrice) {
        this.bargainedPrice = bargainedPrice;
    }

    public String getBargainedRatio() {
        return bargainedRatio;
    }

    public void setBargainedRatio(String bargainedRatio) {
        this.bargainedRatio = bargainedRatio;
    }

    public String getRemainPrice() {
        return remainPrice;
    }

    public void setRemainPrice(String remainPrice) {
        this.remainPrice = remainPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    /**
     * Implements Serializable so that Java serialization can write the member reference along with
     * an enclosing object. Without it, serializing a bean that holds a non-null member would throw
     * NotSerializableException.
     */
    public static class MemberBean implements Serializable {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
