/*
 * Binds the goods lines of a group-buy order's detail view: name, sku, unit price, quantity and a
 * rounded thumbnail. Each row is filled from its own item only.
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
import com.mall.lxkj.main.entity.OrderGroupDetailsShopBean;

import java.util.List;

public class OrderGroupDetailsGoodsAdapter extends BaseQuickAdapter<OrderGroupDetailsShopBean.OrderGoodsListBean, BaseViewHolder> {
    public OrderGroupDetailsGoodsAdapter(int layoutResId, @Nullable List<OrderGroupDetailsShopBean.OrderGoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderGroupDetailsShopBean.OrderGoodsListBean item) {

        // The only changes to the values are the ￥ and X prefixes: a price of 15 and a count of 4
        // read ￥15 and X4.
        holder.setText(R.id.tv_goods, item.getName())
                .setText(R.id.tv_specs, item.getSkuName())
                .setText(R.id.tv_price, "￥" + item.getPrice())
                .setText(R.id.tv_count, "X" + item.getCount());

        // The transform is built from the application context rather than the adapter's context.
        // Both the loading and the failure images are the common module's placeholder.
        Glide.with(mContext).load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 3))
                        .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                        .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0))
                .into((ImageView) holder.getView(R.id.iv_goods));
    }
}
