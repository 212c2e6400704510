package com.mall.lxkj.myapplication.data;

import com.mall.lxkj.common.base.BaseBean;

/**
 * WeChat payment order response: body is the order the payment SDK is given.
 */
public class WeChatData extends BaseBean {

    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
