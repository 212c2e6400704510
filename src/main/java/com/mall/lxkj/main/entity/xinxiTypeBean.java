/*
 * Serializable category item with id, name, image and a sub-list, usable by the picker through
 * IPickerViewData. The string getters return "" for null, and getSubCategoryList creates an empty
 * list on first read. toString and getPickerViewText, however, return the raw name, so both yield
 * null when name was never set.
 */
package com.mall.lxkj.main.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;

public class xinxiTypeBean implements Serializable, IPickerViewData {

    String id, name, image;
    ArrayList<type_sub_Bean> subCategoryList;

    @Override
    public String toString() {
        return name;
    }

    public String getId() {
        if (id == null)
            return "";
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        if (image == null)
            return "";
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        if (name == null)
            return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<type_sub_Bean> getSubCategoryList() {
        if (subCategoryList == null)
            subCategoryList = new ArrayList<>();
        return subCategoryList;
    }

    public void setSubCategoryList(ArrayList<type_sub_Bean> subCategoryList) {
        this.subCategoryList = subCategoryList;
    }


    /**
     * Supplies the text the picker shows for this item. It reads name directly, not through
     * getName, so it does not get the null-to-"" mapping.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
