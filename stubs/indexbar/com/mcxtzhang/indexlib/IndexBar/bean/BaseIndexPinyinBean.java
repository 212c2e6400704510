/**
 * Stand-in for mcxtzhang IndexBar's BaseIndexPinyinBean (no registry serves it): an item whose
 * text (getTarget) the IndexBar turns into pinyin to sort it and to pick its index letter.
 */
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexBean {

    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /** The text to index, e.g. a city name. */
    public abstract String getTarget();
}
