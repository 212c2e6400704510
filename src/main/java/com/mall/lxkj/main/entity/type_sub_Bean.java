/*
 * Serializable, so an instance can travel in an Intent extra or a Bundle. The picker text and
 * toString both hand back the name unchanged.
 */
package com.mall.lxkj.main.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * A sub-category of an info category (xinxiTypeBean); the picker shows its name.
 */
public class type_sub_Bean implements Serializable, IPickerViewData {
    private String id;
    private String name;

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

    @Override
    public String getPickerViewText() {
        // Returns name as is, so a null name gives the picker null text.
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
