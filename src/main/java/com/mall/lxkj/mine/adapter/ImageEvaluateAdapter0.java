/*
 * Works like ImageEvaluateAdapter, binding image strings to picker tiles with an "add" tile and
 * delete buttons. The difference is that real items are server-relative paths.
 */
package com.mall.lxkj.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.mine.Constants;
import com.mall.lxkj.mine.R;

import java.util.List;

public class ImageEvaluateAdapter0 extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageEvaluateAdapter0(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Both child views report clicks, so the host can tell delete apart from selecting the
        // image or the add tile.
        holder.addOnClickListener(R.id.iv_del)
                .addOnClickListener(R.id.iv_img);
        if (item.equals("add")) {
            Glide.with(mContext)
                    .load(R.mipmap.iv_photo)
                    .into((ImageView) holder.getView(R.id.iv_img));
            holder.setVisible(R.id.iv_del, false);
        } else {
            // The server root is placed before the item with no separator. For a full URL the item
            // must therefore begin with "/": "/a.png" becomes root + "/a.png".
            Glide.with(mContext)
                    .load(Constants.MINE_API+item)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_placeholder0)
                            .error(R.mipmap.ic_placeholder0))
                    .into((ImageView) holder.getView(R.id.iv_img));
            holder.setVisible(R.id.iv_del, true);
        }
    }
}
