/*
 * Binds the goods lines of a food order's detail screen. Each row shows the name, sku, unit price,
 * quantity and a rounded thumbnail, and keeps no state between rows.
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
import com.mall.lxkj.main.entity.OrderFoods1DetailsBean;

import java.util.List;

public class OrderDetailsFoods1Adapter extends BaseQuickAdapter<OrderFoods1DetailsBean.OrderGoodsListBean, BaseViewHolder> {
    public OrderDetailsFoods1Adapter(int layoutResId, @Nullable List<OrderFoods1DetailsBean.OrderGoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderFoods1DetailsBean.OrderGoodsListBean item) {

        // Price is prefixed with ￥ and count with X, so an item costing 8 with a count of 3 shows
        // ￥8 and X3.
        holder.setText(R.id.tv_goods, item.getName())
                .setText(R.id.tv_specs, item.getSkuName())
                .setText(R.id.tv_price, "￥" + item.getPrice())
                .setText(R.id.tv_count, "X" + item.getCount());

        // The rounding transform receives the application context. Placeholder and error drawables
        // are taken from the common module's resources, so a missing image still shows that
        // module's placeholder.
        Glide.with(mContext).load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 3))
                        .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                        .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0))
                .into((ImageView) holder.getView(R.id.iv_goods));
    }
}
