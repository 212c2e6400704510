/*
 * Uses BaseQuickAdapter to show one row per string, putting each string into the tv_title view of
 * the row layout.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;

import java.util.List;

/**
 * The invitation rules, one text a row.
 */
public class InvitationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The caller supplies the row layout, and that layout must contain tv_title.
     */
    public InvitationAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
    }
}
