/*
 * Shows rows of prize orders: product image, order id after a fixed label, place date, goods name
 * and a fixed status label. Taps on the look button go to the adapter's item-child click listener.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.OrderPrizeListBean;

import java.util.List;

public class OrderPrizeAdapter extends BaseQuickAdapter<OrderPrizeListBean.DataListBean, BaseViewHolder> {

    public OrderPrizeAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderPrizeListBean.DataListBean item) {
        Glide.with(mContext).load(item.getGoodsImage()).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) holder.getView(R.id.iv_product));
        // The price text is cleared and rl_di is hidden on every bind. Neither shows for any prize
        // row, even in a recycled view.
        holder.setText(R.id.tv_id, "订单编号：" + item.getId())
                .setText(R.id.tv_time, item.getPlaceDate())
                .setText(R.id.tv_price, "")
                .setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_state, "抽中商品")
                .setVisible(R.id.rl_di, false)
                .addOnClickListener(R.id.tv_look);

    }


}
