/*
 * Builds rows of the group-buy order list: product image, order id, placement time, paid amount
 * and goods name. A view button on each row is forwarded to the host's child click listener.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.OrderGroupListBean;

import java.util.List;

public class OrderGroupAdapter extends BaseQuickAdapter<OrderGroupListBean.DataListBean, BaseViewHolder> {
    public OrderGroupAdapter(int layoutResId, @Nullable List<OrderGroupListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderGroupListBean.DataListBean item) {

        // The image request goes out first; until it completes, or if it fails, the row shows the
        // placeholder.
        Glide.with(mContext)
                .load(item.getGoodsImage())
                .apply(
                        new RequestOptions()
                                .placeholder(R.mipmap.ic_placeholder0)
                                .error(R.mipmap.ic_placeholder0))
                .into(((ImageView) holder.getView(R.id.iv_product)));
        // The state text is always 拼团成功, whatever the order holds. An amount of 30 shows as ￥30
        // and an id of 77 as 订单编号：77.
        holder.setText(R.id.tv_id, "订单编号：" + item.getId())
                .setText(R.id.tv_time, item.getPlaceDate())
                .setText(R.id.tv_price, "￥" + item.getPayAmount())
                .setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_state, "拼团成功")
                .addOnClickListener(R.id.tv_look);
    }
}
