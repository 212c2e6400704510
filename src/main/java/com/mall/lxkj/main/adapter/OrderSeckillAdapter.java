/*
 * Shows rows of seckill orders: product image, order id after a fixed label, place date, paid
 * amount, goods name and a fixed status label. Taps on the look button go to the adapter's
 * item-child click listener.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.OrderSeckillListBean;

import java.util.List;

public class OrderSeckillAdapter extends BaseQuickAdapter<OrderSeckillListBean.DataListBean, BaseViewHolder> {

    public OrderSeckillAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderSeckillListBean.DataListBean item) {
        Glide.with(mContext).load(item.getGoodsImage()).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) holder.getView(R.id.iv_product));
        // Every row gets the same status text. Unlike the prize list, rl_di visibility is never
        // touched here, so it keeps the layout's own setting.
        holder.setText(R.id.tv_id, "订单编号：" + item.getId())
                .setText(R.id.tv_time, item.getPlaceDate())
                .setText(R.id.tv_price, "￥" + item.getPayAmount())
                .setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_state, "秒杀成功")
                .addOnClickListener(R.id.tv_look);

    }


}
