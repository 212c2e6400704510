/*
 * Builds rows of the bargaining order list: product image, order id, placement time, paid amount
 * and goods name. A view button on each row is reported to the host as a child click.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.OrderBargainingListBean;

import java.util.List;

public class OrderBargainingAdapter extends BaseQuickAdapter<OrderBargainingListBean.DataListBean, BaseViewHolder> {
    public OrderBargainingAdapter(int layoutResId, @Nullable List<OrderBargainingListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBargainingListBean.DataListBean item) {

        // Image loading starts before the texts are set. The placeholder covers both the wait and
        // a failed load, since it is also set as the error drawable.
        Glide.with(mContext)
                .load(item.getGoodsImage())
                .apply(
                        new RequestOptions()
                                .placeholder(R.mipmap.ic_placeholder0)
                                .error(R.mipmap.ic_placeholder0))
                .into(((ImageView) holder.getView(R.id.iv_product)));
        // The state label is fixed to 砍价成功 on every row, whatever the order data holds. An id of
        // 1024 is shown as 订单编号：1024, and the amount gets a ￥ prefix.
        holder.setText(R.id.tv_id, "订单编号：" + item.getId())
                .setText(R.id.tv_time, item.getPlaceDate())
                .setText(R.id.tv_price, "￥" + item.getPayAmount())
                .setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_state, "砍价成功")
                .addOnClickListener(R.id.tv_look);


    }
}
