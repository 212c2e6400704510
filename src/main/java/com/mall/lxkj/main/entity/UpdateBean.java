/*
 * Holds two strings, number and file, with no parsing; any comparison or use of them is left to
 * the caller.
 */
package com.mall.lxkj.main.entity;

import com.mall.lxkj.common.base.BaseBean;

public class UpdateBean extends BaseBean {
    private String number;
    private String file;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
