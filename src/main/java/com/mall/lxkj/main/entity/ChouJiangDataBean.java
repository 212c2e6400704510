/*
 * Extends BaseBean with an int point count and two lists of other beans. When a list field is
 * null, its getter creates and stores an empty ArrayList on first read, so callers can iterate or
 * add without a null check. Items they add then stay in this object.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ChouJiangDataBean extends BaseBean {
    int lotteryUserPoint;
    List<choujiang_jiangpinBean> prizeList;
    List<Choujiang_jiluBean> carouselList;

    public int getLotteryUserPoint() {
        return lotteryUserPoint;
    }

    public void setLotteryUserPoint(int lotteryUserPoint) {
        this.lotteryUserPoint = lotteryUserPoint;
    }

    public List<choujiang_jiangpinBean> getPrizeList() {
        if (prizeList == null)
            prizeList = new ArrayList<>();
        return prizeList;
    }

    public void setPrizeList(List<choujiang_jiangpinBean> prizeList) {
        this.prizeList = prizeList;
    }

    public List<Choujiang_jiluBean> getCarouselList() {
        if (carouselList == null)
            carouselList = new ArrayList<>();
        return carouselList;
    }

    public void setCarouselList(List<Choujiang_jiluBean> carouselList) {
        this.carouselList = carouselList;
    }
}
