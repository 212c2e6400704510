/*
 * Fills each row's tv_title with the item's title as BaseQuickAdapter binds rows. The adapter adds
 * nothing beyond the layout id and list it hands to its superclass, and keeps no state of its own.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.NoviceSystemListBean;

import java.util.List;

public class NoviceSystemAdapter extends BaseQuickAdapter<NoviceSystemListBean.DataListBean, BaseViewHolder> {

    public NoviceSystemAdapter(int layoutResId, @Nullable List<NoviceSystemListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoviceSystemListBean.DataListBean item) {
        holder.setText(R.id.tv_title,item.getTitle());
    }
}
