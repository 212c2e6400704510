/*
 * Turns each FoodShopDetailsBean coupon into one text label showing its spend threshold followed
 * by its discount.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.FoodShopDetailsBean;

import java.util.List;

/**
 * Each row binds only tv_name, in the layout the caller passes in.
 */
public class CouponFoodsShopAdapter extends BaseQuickAdapter<FoodShopDetailsBean.CouponListBean, BaseViewHolder> {

    public CouponFoodsShopAdapter(int item_coupon_shop, @Nullable List<FoodShopDetailsBean.CouponListBean> data) {
        super(item_coupon_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodShopDetailsBean.CouponListBean item) {
        // With amountLimit 100 and money 10, the label shows 100 and then 10 between the fixed
        // words.
        helper.setText(R.id.tv_name,"满"+item.getAmountLimit()+"减"+item.getMoney());
    }
}
