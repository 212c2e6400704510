/*
 * Fills the goods lines inside a seckill order's details with name, spec, price, count and an
 * image loaded by Glide with GlideRoundTransform2 applied. No click listeners are registered, so
 * the rows are display-only.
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
import com.mall.lxkj.main.entity.OrderSeckillDetailsBean;

import java.util.List;

public class OrderSeckillDetailsGoodsAdapter extends BaseQuickAdapter<OrderSeckillDetailsBean.OrderGoodsListBean, BaseViewHolder> {

    public OrderSeckillDetailsGoodsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderSeckillDetailsBean.OrderGoodsListBean item) {

        // Price and count are appended to fixed prefixes as given, with no number formatting. For
        // example, price "9.90" and count "2" show as ￥9.90 and X2.
        holder.setText(R.id.tv_goods, item.getName())
                .setText(R.id.tv_specs,item.getSkuName())
                .setText(R.id.tv_price,"￥"+item.getPrice())
                .setText(R.id.tv_count,"X"+item.getCount());

        // A single placeholder serves both loading and failure, so a recycled row shows it rather
        // than the earlier item's image while the new one loads.
        Glide.with(mContext)
                .load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 3))
                        .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                        .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0))
                .into((ImageView) holder.getView(R.id.iv_goods));
    }
}
