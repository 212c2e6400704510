package com.mall.lxkj.common.bean;

import com.mall.lxkj.common.base.BaseBean;

/**
 * Payment order response: body is the order string for the payment SDK.
 */
public class AliPayData0 extends BaseBean {

    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
