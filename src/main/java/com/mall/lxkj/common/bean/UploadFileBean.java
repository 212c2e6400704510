package com.mall.lxkj.common.bean;

import com.mall.lxkj.common.base.BaseBean;

/**
 * File upload response: the stored file's address.
 */
public class UploadFileBean extends BaseBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
