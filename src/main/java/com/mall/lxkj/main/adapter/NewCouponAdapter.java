/*
 * Binds coupon records to list rows through BaseQuickAdapter, which calls convert once for each
 * item as its row is shown. Each row gets the spending limit, the amount and the expiry date.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.NewCouponListBean;

import java.util.List;

public class NewCouponAdapter extends BaseQuickAdapter<NewCouponListBean.DataListBean, BaseViewHolder> {


    public NewCouponAdapter(int layoutResId, @Nullable List<NewCouponListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewCouponListBean.DataListBean dataListBean) {
        // The limit is wrapped in a fixed phrase, so an amountLimit of 100 reads 满100可用. The
        // expiry date appears after the prefix 有效期至 exactly as the bean returns it.
        holder.setText(R.id.text3, "满" + dataListBean.getAmountLimit() + "可用")
                .setText(R.id.text2, dataListBean.getMoney())
                .setText(R.id.text1, "有效期至" + dataListBean.getExpireDate());
    }
}
