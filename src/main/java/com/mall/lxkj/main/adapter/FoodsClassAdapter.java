/*
 * Loads each item, an image URL string, into iv_image through Glide. The same placeholder image
 * shows while loading and when the load fails.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;

import java.util.List;

public class FoodsClassAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FoodsClassAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        Glide.with(mContext).load(item).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_image));

    }
}
