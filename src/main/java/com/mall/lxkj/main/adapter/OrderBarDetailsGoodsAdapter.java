/*
 * Binds one ordered goods line of an order detail: name, sku, unit price, quantity and a rounded
 * thumbnail. Rows don't depend on each other, and BaseQuickAdapter calls convert for every item as
 * it becomes visible.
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
import com.mall.lxkj.main.entity.OrderBarDetailsShopBean;

import java.util.List;

public class OrderBarDetailsGoodsAdapter extends BaseQuickAdapter<OrderBarDetailsShopBean.OrderGoodsListBean, BaseViewHolder> {
    public OrderBarDetailsGoodsAdapter(int layoutResId, @Nullable List<OrderBarDetailsShopBean.OrderGoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBarDetailsShopBean.OrderGoodsListBean item) {
        // Price gets a ￥ prefix and count an X prefix, so a price of 12.5 and a count of 2 show as
        // ￥12.5 and X2.
        holder.setText(R.id.tv_goods, item.getName())
                .setText(R.id.tv_specs, item.getSkuName())
                .setText(R.id.tv_price, "￥" + item.getPrice())
                .setText(R.id.tv_count, "X" + item.getCount());

        // GlideRoundTransform2 is built from the application context, not the adapter's context.
        // The placeholder and error drawables come from the common module's R, not this module's
        // R.
        Glide.with(mContext).load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 3))
                        .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                        .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0))
                .into((ImageView) holder.getView(R.id.iv_goods));
    }
}
