/*
 * Builds rows of the points-exchange order list: product image, order id, placement time, points
 * paid and goods name. A view button on each row is reported to the host as a child click.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.OrderExchangListBean;

import java.util.List;

public class OrderExchageAdapter extends BaseQuickAdapter<OrderExchangListBean.DataListBean, BaseViewHolder> {
    public OrderExchageAdapter(int layoutResId, @Nullable List<OrderExchangListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderExchangListBean.DataListBean item) {

        // The same drawable is used as placeholder and error image, so the view is never left
        // empty while loading or after a failure.
        Glide.with(mContext)
                .load(item.getGoodsImage())
                .apply(
                        new RequestOptions()
                                .placeholder(R.mipmap.ic_placeholder0)
                                .error(R.mipmap.ic_placeholder0))
                .into(((ImageView) holder.getView(R.id.iv_product)));
        // The cost is in points, so a payUserpoint of 500 shows as 500积分 with no currency sign.
        // The state always reads 兑换成功, rl_di is hidden on every row, and tv_look is the only
        // registered child click.
        holder.setText(R.id.tv_id, "订单编号：" + item.getId())
                .setText(R.id.tv_time, item.getPlaceDate())
                .setText(R.id.tv_price, item.getPayUserpoint() + "积分")
                .setText(R.id.tv_title, item.getGoodsName())
                .setText(R.id.tv_state, "兑换成功")
                .setVisible(R.id.rl_di, false)
                .addOnClickListener(R.id.tv_look);
    }
}
