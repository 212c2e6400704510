/*
 * Binds the same point-of-interest fields as PosAdapter, but writes them into the tvName and
 * tvAddress views of its own layout.
 */
package com.mall.lxkj.mine.adapter;

import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.mine.R;

import java.util.List;

public class TipAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public TipAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiItem item) {
        holder.setText(R.id.tvName, item.getTitle())
                .setText(R.id.tvAddress, item.getSnippet());
    }
}
