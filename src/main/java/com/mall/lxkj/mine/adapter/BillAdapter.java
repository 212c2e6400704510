/*
 * Binds bill-balance entries to a list row, showing each entry's title, creation date and value.
 */
package com.mall.lxkj.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.entity.BillListBean;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<BillListBean.DataListBean, BaseViewHolder> {

    public BillAdapter(int layoutResId, @Nullable List<BillListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BillListBean.DataListBean item) {
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreateDate());
        // The value string is shown exactly as received, with no sign added. The cash list, by
        // contrast, adds a leading minus.
        holder.setText(R.id.tv_price, item.getValue());
    }
}
