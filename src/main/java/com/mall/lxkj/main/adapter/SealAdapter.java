/*
 * Adapter over a list of any object type that registers no click listeners and reads nothing from
 * its items. Its only work happens in convert, on the layout passed to the constructor.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;

import java.util.List;

/**
 * Every field is set to empty text, so rows render blank whatever item they hold.
 */
public class SealAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public SealAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        // Clearing on each bind also wipes text left over in a recycled row.
        helper
                .setText(R.id.tv_date, "")
                .setText(R.id.tv_title, "")
                .setText(R.id.tv_place, "")
                .setText(R.id.tv_personnel, "")
                .setText(R.id.tv_phone, "");

    }
}
