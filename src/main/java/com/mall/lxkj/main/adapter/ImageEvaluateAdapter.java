/*
 * Renders picked images with one sentinel entry. The string "add" shows a fixed add-photo drawable
 * with the delete icon hidden; any other string loads as an image with the delete icon shown. Taps
 * on both views go to the adapter's child click listener, so the host decides the action.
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

public class ImageEvaluateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageEvaluateAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Registered on every bind, including for the "add" tile, whose delete icon is only made
        // invisible.
        helper.addOnClickListener(R.id.iv_del).addOnClickListener(R.id.iv_img);
        if (item.equals("add")) {
            Glide.with(mContext).load(R.mipmap.iv_photo).into((ImageView) helper.getView(R.id.iv_img));
            // In BaseViewHolder, setVisible(false) sets INVISIBLE rather than GONE, so the delete
            // icon still takes up its space in the layout.
            helper.setVisible(R.id.iv_del, false);
        } else {
            Glide.with(mContext).load(item).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_img));
            helper.setVisible(R.id.iv_del, true);
        }

    }
}
