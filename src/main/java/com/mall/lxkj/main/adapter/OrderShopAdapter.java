/*
 * Binds rows of a shop order list. Each row shows the image, id, date, paid amount and name, turns
 * the numeric order state into a label, and decides which action views show. Five buttons register
 * item-child clicks on every bind, but only those made visible for the row's state can be seen and
 * tapped.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.OrderShopListBean;

import java.util.ArrayList;
import java.util.List;

public class OrderShopAdapter extends BaseQuickAdapter<OrderShopListBean.DataListBean, BaseViewHolder> {

    public OrderShopAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderShopListBean.DataListBean item) {
        Glide.with(mContext).load(item.getGoodsImage()).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) holder.getView(R.id.iv_product));
        holder.setText(R.id.tv_id, "订单编号：" + item.getId())
                .setText(R.id.tv_time, item.getPlaceDate())
                .setText(R.id.tv_price, "￥" + item.getPayAmount())
                .setText(R.id.tv_title, item.getGoodsName())
                .addOnClickListener(R.id.tv_logistics)
                .addOnClickListener(R.id.tv_ok)
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.tv_pay)
                .addOnClickListener(R.id.tv_comment);

//        √	1 待付款
//        √	2 待接单
//        √	3 待取货
//        √	4 待发货
//        √	5 待收货
//        √	6 待评价
//        √	7 已完成
//        √	8 已取消
//        √	9 已拒单
//        √	10 退款待审核
//        √	11 审核通过
//        √	12 审核不通过

        List<String> titles = new ArrayList<>();
        // The list is rebuilt on each bind. Its order must match the state codes listed above,
        // since code n is read from index n−1.
        titles.add("待付款");
        titles.add("待接单");
        titles.add("待取货");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待评价");
        titles.add("已完成");
        titles.add("已取消");
        titles.add("已拒单");
        titles.add("退款待审核");
        titles.add("审核通过");
        titles.add("审核不通过");

        // getOrderState must parse to an integer from 1 to 12. For example, "5" reads index 4, the
        // fifth label, while "0" or "13" throws IndexOutOfBoundsException and a non-numeric value
        // throws NumberFormatException.
        holder.setText(R.id.tv_state, titles.get(Integer.parseInt(item.getOrderState())-1));
        // Each branch sets all seven views, so a recycled row never keeps buttons from the state
        // it showed before. State 1 shows delete and pay.
        if (Integer.parseInt(item.getOrderState()) == 1) {//待付款
            holder.setVisible(R.id.rl_line, true);
            holder.setVisible(R.id.rl_di, true);
            holder.setVisible(R.id.tv_del, true);
            holder.setVisible(R.id.tv_pay, true);
            holder.setVisible(R.id.tv_logistics, false);
            holder.setVisible(R.id.tv_ok, false);
            holder.setVisible(R.id.tv_comment, false);
        } else if (Integer.parseInt(item.getOrderState()) == 5) {//待收货
            holder.setVisible(R.id.rl_line, true);
            holder.setVisible(R.id.rl_di, true);
            holder.setVisible(R.id.tv_del, false);
            holder.setVisible(R.id.tv_pay, false);
            holder.setVisible(R.id.tv_logistics, true);
            holder.setVisible(R.id.tv_ok, true);
            holder.setVisible(R.id.tv_comment, false);
        }
        else {
            holder.setVisible(R.id.rl_line, false);
            holder.setVisible(R.id.rl_di, false);
            holder.setVisible(R.id.tv_del, false);
            holder.setVisible(R.id.tv_pay, false);
            holder.setVisible(R.id.tv_logistics, false);
            holder.setVisible(R.id.tv_ok, false);
            holder.setVisible(R.id.tv_comment, false);
        }


    }


}
