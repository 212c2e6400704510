/*
 * Binds membership offers from VipListBean: each row loads its image with a rounded transform and
 * registers tv_opening and tv_tip for child clicks, which the adapter passes to the item-child
 * click listener the screen sets.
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
import com.mall.lxkj.main.entity.VipListBean;

import java.util.List;

public class VipAdapter extends BaseQuickAdapter<VipListBean.DataListBean, BaseViewHolder> {
    public VipAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipListBean.DataListBean item) {
        // Registration repeats on every bind; the listener tells the two views apart by their view
        // ids.
        helper.addOnClickListener(R.id.tv_opening)
                .addOnClickListener(R.id.tv_tip);

        // Unlike TableAdapter, this Glide request is scoped to the adapter's context mContext, and
        // GlideRoundTransform2 gets 3.
        Glide.with(mContext).load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 3))
                        .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                        .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_image));


    }
}
