/*
 * Loads each string as an image into iv_image through Glide, with the same placeholder for loading
 * and error. Taps on the image go to the adapter's child click listener.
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

public class ImageInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageInfoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.iv_image);
        Glide.with(mContext).load(item).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_image));
    }
}
