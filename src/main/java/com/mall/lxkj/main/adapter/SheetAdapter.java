/*
 * Shows a list of SheetListBean entries, writing only each entry's title into the tv_title view of
 * the row layout passed to the constructor.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.SheetListBean;

import java.util.List;

public class SheetAdapter extends BaseQuickAdapter<SheetListBean.DataListBean, BaseViewHolder> {
    public SheetAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SheetListBean.DataListBean item) {
        // Runs on every bind, including recycled rows, so the title text is replaced each time.
        helper.setText(R.id.tv_title, item.getTitle());
    }

}
