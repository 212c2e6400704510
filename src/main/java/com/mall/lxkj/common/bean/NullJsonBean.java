package com.mall.lxkj.common.bean;

/**
 * 描述：空JsonBean
 */
public class NullJsonBean {
}
