/*
 * Serializable holder of three strings, avatar, lotteryDate and title. Each getter returns "" in
 * place of null, so a missing value can be shown without a check. The setters store whatever they
 * are given, null included.
 */
package com.mall.lxkj.main.entity;

import java.io.Serializable;

public class Choujiang_jiluBean implements Serializable {
    String avatar,lotteryDate,title;

    public String getAvatar() {
        if(avatar==null)
            return "";
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLotteryDate() {
        if(lotteryDate==null)
            return "";
        return lotteryDate;
    }

    public void setLotteryDate(String lotteryDate) {
        this.lotteryDate = lotteryDate;
    }

    public String getTitle() {
        if(title==null)
            return "";
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
