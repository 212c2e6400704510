/*
 * Binds points-log entries to rows, showing the title, the date and a signed point amount.
 */
package com.mall.lxkj.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.entity.IntegralListBean;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter<IntegralListBean.DataListBean, BaseViewHolder> {

    public IntegralAdapter(int layoutResId, @Nullable List<IntegralListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralListBean.DataListBean item) {
        holder.setText(R.id.tv_content, item.getTitle())
                .setText(R.id.tv_time, item.getCreateDate());
        // Type "0" shows the points as a deduction ("-10") and type "1" as a gain ("+10"). Any
        // other type leaves tv_integral unchanged, and a null type throws.
        if (item.getType().equals("0")){
            holder.setText(R.id.tv_integral, "-"+item.getPoint());
        }else if (item.getType().equals("1")){
            holder.setText(R.id.tv_integral, "+"+item.getPoint());
        }

    }
}
