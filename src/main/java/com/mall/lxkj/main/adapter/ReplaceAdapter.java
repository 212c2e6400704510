/*
 * Holds a list of strings but never reads them. Every bind clears both the old and new text
 * fields, so each row shows only the layout's static parts.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;

import java.util.List;

public class ReplaceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReplaceAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper
                .setText(R.id.tv_old, "")
                .setText(R.id.tv_new, "");

    }
}
