/*
 * Lists place search results from the AMap search library's PoiItem objects, with each row showing
 * the place's title and its snippet text. No click listeners are registered here.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;

import java.util.List;

/**
 * desc   : 地址
 */
public class PosAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public PosAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tvTitle,item.getTitle());
        helper.setText(R.id.tvContent,item.getSnippet());
    }
}
