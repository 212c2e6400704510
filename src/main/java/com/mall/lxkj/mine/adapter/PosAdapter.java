/*
 * Lists map points of interest, writing each item's title and snippet into the tvTitle and
 * tvContent views.
 */
package com.mall.lxkj.mine.adapter;

import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.mine.R;

import java.util.List;

public class PosAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public PosAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiItem item) {
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvContent, item.getSnippet());
    }
}
