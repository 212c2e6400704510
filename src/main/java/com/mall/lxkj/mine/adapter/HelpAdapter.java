/*
 * Binds each help-list entry to a row by writing only its title into the tv_help text view.
 */
package com.mall.lxkj.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.entity.HelpBean;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<HelpBean.DataListBean, BaseViewHolder> {

    public HelpAdapter(int layoutResId, @Nullable List<HelpBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HelpBean.DataListBean item) {
        holder.setText(R.id.tv_help, item.getTitle());
    }
}
