/*
 * Fills one label per Collection1ListBean coupon, combining the minimum spend and the discount
 * amount.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.Collection1ListBean;

import java.util.List;

/**
 * Only tv_name is bound per row. The caller chooses the layout resource.
 */
public class CouponFoodsShop3Adapter extends BaseQuickAdapter<Collection1ListBean.DataListBean.CouponListBean, BaseViewHolder> {

    public CouponFoodsShop3Adapter(int item_coupon_shop, @Nullable List<Collection1ListBean.DataListBean.CouponListBean> data) {
        super(item_coupon_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Collection1ListBean.DataListBean.CouponListBean item) {
        // The label is built from amountLimit followed by money. For example, 30 and 3 give a
        // label with 30 first, then 3.
        helper.setText(R.id.tv_name,"满"+item.getAmountLimit()+"减"+item.getMoney());
    }
}
