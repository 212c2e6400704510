/*
 * Shows a plain list of strings, writing each one as-is into the row's tv_s text view, with no
 * click handling or formatting of its own.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;

import java.util.List;

public class QrcodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public QrcodeAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_s, item);
    }
}
