/*
 * Shows the title of each novice-list item in the row's tv_title. The int passed to the
 * constructor is kept in the type field, but convert reads only the title, so every row renders
 * the same way whatever the type.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.NoviceBean;

import java.util.List;

public class NoviceAdapter extends BaseQuickAdapter<NoviceBean.DataListBean, BaseViewHolder> {
    private int type = 0;

    public NoviceAdapter(int layoutResId, @Nullable List<NoviceBean.DataListBean> data,int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, NoviceBean.DataListBean item) {
        holder.setText(R.id.tv_title,item.getTitle());
    }
}
