/*
 * Shows each ShopListBean coupon as a single label built from its spending threshold and discount
 * amount.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.ShopListBean;

import java.util.List;

/**
 * Binds only tv_name. The row layout id comes from the caller.
 */
public class CouponFoodsShop2Adapter extends BaseQuickAdapter<ShopListBean.DataListBean.CouponListBean, BaseViewHolder> {

    public CouponFoodsShop2Adapter(int item_coupon_shop, @Nullable List<ShopListBean.DataListBean.CouponListBean> data) {
        super(item_coupon_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataListBean.CouponListBean item) {
        // The threshold and amount are placed into the label in that order. An amountLimit of 50
        // and money of 5 put 50 first and 5 second.
        helper.setText(R.id.tv_name,"满"+item.getAmountLimit()+"减"+item.getMoney());
    }
}
