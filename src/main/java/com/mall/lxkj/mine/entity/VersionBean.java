/*
 * Response carrying four strings about an app version on top of BaseBean: number, version, content
 * and file.
 */
package com.mall.lxkj.mine.entity;

import com.mall.lxkj.common.base.BaseBean;

/**
 * Newest app version offered by the server: number is its versionCode, file the package address.
 */
public class VersionBean extends BaseBean {
    /**
     * number is text. Comparing it with the installed versionCode needs parsing, and
     * Integer.parseInt throws NumberFormatException on a null or non-numeric value.
     */
    private String number;
    private String version;
    private String content;
    private String file;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
