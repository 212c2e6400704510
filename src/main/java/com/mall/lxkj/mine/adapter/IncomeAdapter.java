/*
 * Binds income-log entries to rows, showing each entry's title, creation date and amount exactly
 * as received.
 */
package com.mall.lxkj.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.entity.IncomeListBean;

import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<IncomeListBean.DataListBean, BaseViewHolder> {

    public IncomeAdapter(int layoutResId, @Nullable List<IncomeListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IncomeListBean.DataListBean item) {
        // The amount is shown with no sign or formatting. Any sign must already be part of the
        // string.
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreateDate())
                .setText(R.id.tv_price, item.getMoney());
    }
}
