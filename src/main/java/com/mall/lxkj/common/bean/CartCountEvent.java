/*
 * Carries one boxed Integer cart count, given at construction and replaceable through the setter;
 * the value may be null.
 */
package com.mall.lxkj.common.bean;

public class CartCountEvent {

    private Integer cartCount;

    public CartCountEvent(Integer cartCount) {
        this.cartCount = cartCount;
    }

    public Integer getCartCount() {
        return cartCount;
    }

    public void setCartCount(Integer cartCount) {
        this.cartCount = cartCount;
    }
}
