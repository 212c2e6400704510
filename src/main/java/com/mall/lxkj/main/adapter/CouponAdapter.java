/*
 * Binds coupon rows: a scope label, the minimum spend, the amount, the expiry date, and a tv_pay
 * button exposed as a child click.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.CouponListBean;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponListBean.DataListBean, BaseViewHolder> {
    public CouponAdapter(int item_coupon, @Nullable List<CouponListBean.DataListBean> data) {
        super(item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.DataListBean item) {
        // A scope of "1" shows one label and every other value shows the other.
        if (item.getCouponUseScope().equals("1")){
            helper.setText(R.id.tv_type, "电商");
        }else {
            helper.setText(R.id.tv_type, "外卖");
        }
        // tv_pay is registered for the owner's child-click listener.
        helper.setText(R.id.tv_name, "满" + item.getAmountLimit() + "元可用")
                .setText(R.id.tv_price,"￥"+item.getMoney())
                .setText(R.id.tv_times,"有效期至"+item.getExpireDate())
                .addOnClickListener(R.id.tv_pay);
    }
}
