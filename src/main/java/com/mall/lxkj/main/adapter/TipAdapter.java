/*
 * Displays AMap search results: each PoiItem's title goes to tvName and its snippet text to
 * tvAddress in the row layout given to the constructor.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;

import java.util.List;

public class TipAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {


    public TipAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // The setters chain because each returns the same holder.
        helper.setText(R.id.tvName, item.getTitle()).setText(R.id.tvAddress, item.getSnippet());
    }

}
