/*
 * Treats each string in the list as an image source and loads it through Glide into iv_img.
 * GlideRoundTransform2 is applied with the value 5, and the same placeholder drawable is shown
 * while loading and on error.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.main.R;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // bitmapTransform creates the request options from the transform, and placeholder and
        // error are then added to those same options.
        Glide.with(mContext).load(item).apply(RequestOptions.bitmapTransform
                (new GlideRoundTransform2(mContext.getApplicationContext(), 5)).placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_img));

    }
}
