/*
 * Shows a read-only grid or list of images, loading each string item into the row's image view.
 */
package com.mall.lxkj.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.mine.R;

import java.util.List;

public class ImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImagesAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The item goes to the loader unchanged. The same placeholder covers both loading and
        // failure, so a bad URL looks like an unloaded one.
        Glide.with(mContext)
                .load(item)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0))
                .into((ImageView) holder.getView(R.id.iv_img));
    }
}
