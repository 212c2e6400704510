/*
 * Binds ShopDetailsBean coupons, each into a single text combining its spend threshold and
 * discount.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.ShopDetailsBean;

import java.util.List;

/**
 * The layout resource is supplied by the caller, and each row sets only tv_name.
 */
public class CouponShopAdapter extends BaseQuickAdapter<ShopDetailsBean.CouponListBean, BaseViewHolder> {
    public CouponShopAdapter(int item_coupon_shop, @Nullable List<ShopDetailsBean.CouponListBean> data) {
        super(item_coupon_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailsBean.CouponListBean item) {
        // Concatenates amountLimit then money. Values 20 and 2 appear in that order.
        helper.setText(R.id.tv_name,"满"+item.getAmountLimit()+"减"+item.getMoney());
    }
}
