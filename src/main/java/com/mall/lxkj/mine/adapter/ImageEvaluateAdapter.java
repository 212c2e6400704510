/*
 * Binds a list of image strings to picker tiles, showing either an add tile or a picture with a
 * delete button.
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

public class ImageEvaluateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageEvaluateAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Registering both child clicks lets the host tell deleting a picture apart from tapping
        // the add tile or a picture.
        holder.addOnClickListener(R.id.iv_del)
                .addOnClickListener(R.id.iv_img);
        // The literal "add" marks the add tile: it shows the bundled photo icon and hides delete.
        // A null item throws here.
        if (item.equals("add")) {
            Glide.with(mContext)
                    .load(R.mipmap.iv_photo)
                    .into((ImageView) holder.getView(R.id.iv_img));
            holder.setVisible(R.id.iv_del, false);
        } else {
            // Any other item is handed to the image loader as it is, so it must already be a
            // loadable path or URL.
            Glide.with(mContext)
                    .load(item)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_placeholder0)
                            .error(R.mipmap.ic_placeholder0))
                    .into((ImageView) holder.getView(R.id.iv_img));
            holder.setVisible(R.id.iv_del, true);
        }
    }
}
