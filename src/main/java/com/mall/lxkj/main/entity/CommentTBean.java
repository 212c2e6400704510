/*
 * Holds one goods row's name, image, price, two scores, text and an images String, plus two image
 * lists. As Serializable, writing it out includes the lists, and reading it back yields a separate
 * copy.
 */
package com.mall.lxkj.main.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One goods row of the comment form, built on the device and passed through an Intent.
 * selectList holds the picked local images, upImgList the uploaded ones; both start empty.
 */
public class CommentTBean implements Serializable {

    private String id;
    private String goodsName;
    private String goodsImage;
    private String goodsPrice;
    /**
     * score and scoreS are separate fields, and setting one never changes the other.
     */
    private String score;
    private String scoreS;
    private String content;
    /**
     * images is a single String, unlike the two List fields, and this class does not build it from
     * upImgList.
     */
    private String images;
    /**
     * Because both lists start as new empty ArrayLists, a fresh bean returns usable lists; passing
     * null to either list setter brings back a null result from its getter.
     */
    private List<String> selectList = new ArrayList<>();
    private List<String> upImgList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScoreS() {
        return scoreS;
    }

    public void setScoreS(String scoreS) {
        this.scoreS = scoreS;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * The getter returns the stored list itself, so adding to or clearing it from outside changes
     * this bean directly.
     */
    public List<String> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    public List<String> getUpImgList() {
        return upImgList;
    }

    public void setUpImgList(List<String> upImgList) {
        this.upImgList = upImgList;
    }
}
