package com.mall.lxkj.login.entity;

import com.mall.lxkj.common.base.BaseBean;

/**
 * SMS code response.
 */
public class SmsEntity extends BaseBean {
}
