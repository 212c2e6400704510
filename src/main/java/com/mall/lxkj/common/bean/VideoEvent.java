/*
 * Carries one boxed Integer, stored in a field named cartCount, given at construction and
 * replaceable later; it may be null.
 */
package com.mall.lxkj.common.bean;

public class VideoEvent {

    private Integer cartCount;

    public VideoEvent(Integer cartCount) {
        this.cartCount = cartCount;
    }

    public Integer getCartCount() {
        return cartCount;
    }

    public void setCartCount(Integer cartCount) {
        this.cartCount = cartCount;
    }
}
