/*
 * Renders canteen order rows: a badge for the shop order type, the product image and order texts,
 * a state label looked up from the numeric orderState, and a bottom action bar whose buttons
 * depend on that state. Each branch sets every view it covers on each bind, because rows are
 * recycled and a row must not keep a badge or button from the item it showed before. The type-4
 * check runs last and overrides the state logic for rl_di.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.OrderCanteenListBean;

import java.util.ArrayList;
import java.util.List;

public class OrderCanteenAdapter extends BaseQuickAdapter<OrderCanteenListBean.DataListBean, BaseViewHolder> {
    public OrderCanteenAdapter(int layoutResId, @Nullable List<OrderCanteenListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Reads shopOrderType and orderState as strings; orderState must parse as an int, or every
     * Integer.parseInt call here throws NumberFormatException.
     */
    @Override
    protected void convert(BaseViewHolder holder, OrderCanteenListBean.DataListBean item) {

        // These equals calls throw if shopOrderType is null. Only the values 1 to 3 show a badge;
        // any other type hides all three badges.
        if (item.getShopOrderType().equals("1")) {
            holder.setVisible(R.id.tv_type, true);
            holder.setVisible(R.id.tv_type2, false);
            holder.setVisible(R.id.tv_type3, false);
        } else if (item.getShopOrderType().equals("2")) {
            holder.setVisible(R.id.tv_type, false);
            holder.setVisible(R.id.tv_type2, true);
            holder.setVisible(R.id.tv_type3, false);

        } else if (item.getShopOrderType().equals("3")) {
            holder.setVisible(R.id.tv_type, false);
            holder.setVisible(R.id.tv_type2, false);
            holder.setVisible(R.id.tv_type3, true);

        } else {
            holder.setVisible(R.id.tv_type, false);
            holder.setVisible(R.id.tv_type2, false);
            holder.setVisible(R.id.tv_type3, false);
        }

        // The image request is started before the texts are set. While it loads, or after it
        // fails, the row shows the placeholder.
        Glide.with(mContext)
                .load(item.getGoodsImage())
                .apply(
                        new RequestOptions()
                                .placeholder(R.mipmap.ic_placeholder0)
                                .error(R.mipmap.ic_placeholder0))
                .into(((ImageView) holder.getView(R.id.iv_product)));
        // All five action buttons are registered for child clicks on every row, and the state
        // branches below decide which ones can be seen. tv_ok is registered but its visibility is
        // never set here, so it keeps whatever the layout gives it.
        holder.setText(R.id.tv_id, "订单编号：" + item.getId())
                .setText(R.id.tv_time, item.getPlaceDate())
                .setText(R.id.tv_price, "￥" + item.getPayAmount())
                .setText(R.id.tv_title, item.getGoodsName())
                .addOnClickListener(R.id.tv_logistics)
                .addOnClickListener(R.id.tv_ok)
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.tv_pay)
                .addOnClickListener(R.id.tv_comment);

        // state labels, indexed by orderState - 1
        List<String> beans = new ArrayList<>();
        // The list is rebuilt on each bind and holds 14 labels, so the orderState values that can
        // be labelled run from 1 to 14.
        beans.add("待付款");
        beans.add("待接单");
        beans.add("待使用");
        beans.add("待自取");
        beans.add("骑手待接单");
        beans.add("骑手待取餐");
        beans.add("骑手配送中");
        beans.add("待评价");
        beans.add("已完成");
        beans.add("已取消");
        beans.add("已拒单");
        beans.add("退款审核中");
        beans.add("退款审核通过");
        beans.add("退款审核未通过");

        // An orderState of 3 gives index 2 and the third label, 待使用. A value of 0, or one above
        // 14, gives an index outside the list, and get throws IndexOutOfBoundsException before any
        // button logic runs.
        holder.setText(R.id.tv_state, beans.get(Integer.parseInt(item.getOrderState()) - 1));

        // State 1 is the only state that shows tv_pay. rl_line, rl_di and tv_del are shown along
        // with it.
        if (Integer.parseInt(item.getOrderState()) == 1) {
            holder.setVisible(R.id.rl_line, true);
            holder.setVisible(R.id.rl_di, true);
            holder.setVisible(R.id.tv_del, true);

            holder.setVisible(R.id.tv_pay, true);
            holder.setVisible(R.id.tv_logistics, false);
            holder.setVisible(R.id.tv_comment, false);
        } else if (Integer.parseInt(item.getOrderState()) == 2) {
            holder.setVisible(R.id.rl_line, true);
            holder.setVisible(R.id.rl_di, true);
            holder.setVisible(R.id.tv_del, true);

            holder.setVisible(R.id.tv_pay, false);
            holder.setVisible(R.id.tv_logistics, false);
            holder.setVisible(R.id.tv_comment, false);

        } else if (Integer.parseInt(item.getOrderState()) == 3) {
            holder.setVisible(R.id.rl_line, true);
            holder.setVisible(R.id.rl_di, true);
            holder.setVisible(R.id.tv_del, true);

            holder.setVisible(R.id.tv_pay, false);
            holder.setVisible(R.id.tv_logistics, false);
            holder.setVisible(R.id.tv_comment, false);

        } else if (Integer.parseInt(item.getOrderState()) == 4) {
            holder.setVisible(R.id.rl_line, true);
            holder.setVisible(R.id.rl_di, true);
            holder.setVisible(R.id.tv_del, true);

            holder.setVisible(R.id.tv_pay, false);
            holder.setVisible(R.id.tv_logistics, false);
            holder.setVisible(R.id.tv_comment, false);

        } else if (Integer.parseInt(item.getOrderState()) == 5) {
            holder.setVisible(R.id.rl_line, true);
            holder.setVisible(R.id.rl_di, true);
            holder.setVisible(R.id.tv_del, true);

            holder.setVisible(R.id.tv_pay, false);
            holder.setVisible(R.id.tv_logistics, false);
            holder.setVisible(R.id.tv_comment, false);

        } else if (Integer.parseInt(item.getOrderState()) == 6) {
            holder.setVisible(R.id.rl_line, true);
            holder.setVisible(R.id.rl_di, true);
            holder.setVisible(R.id.tv_del, true);

            holder.setVisible(R.id.tv_pay, false);
            holder.setVisible(R.id.tv_logistics, false);
            holder.setVisible(R.id.tv_comment, false);
        } else {
            holder.setVisible(R.id.rl_line, false);
            holder.setVisible(R.id.rl_di, false);
            holder.setVisible(R.id.tv_del, false);
            holder.setVisible(R.id.tv_pay, false);
            holder.setVisible(R.id.tv_logistics, false);
            holder.setVisible(R.id.tv_comment, false);
        }

        // This runs after the state chain so that it wins: a type-4 order in state 1 still loses
        // rl_di, even though the branch above just showed it. Type 4 also shows no badge, because
        // the badge chain at the top only handles 1 to 3.
        if (item.getShopOrderType().equals("4")) {
            holder.setVisible(R.id.rl_di, false);
        }

    }
}
