/*
 * Inflates the given layout once per String in the list and binds nothing to it.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NullAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NullAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * The body is empty, so the strings only decide how many identical rows appear.
     */
    @Override
    protected void convert(BaseViewHolder holder, String item) {


    }

}
