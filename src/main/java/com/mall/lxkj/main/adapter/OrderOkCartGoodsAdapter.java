/*
 * Binds the goods lines of one shop row, each showing name, spec, price, count, a rounded image
 * and a quantity picker. The shop adapter creates one instance per shop row and passes in that
 * row's position. A change in any picker is reported to OrderOkCartActivity.setCount with the shop
 * position, the goods position and the new count as text, so the activity owns the quantity state.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.common.view.AmountView2;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.CartOnlineListBean;
import com.mall.lxkj.main.ui.activity.OrderOkCartActivity;

import java.util.List;

public class OrderOkCartGoodsAdapter extends BaseQuickAdapter<CartOnlineListBean.DataListBean.GoodsCartListBean, BaseViewHolder> {

    private OrderOkCartActivity activity;
    /**
     * Index of the enclosing shop row, fixed when the shop row is bound and sent back unchanged
     * with every quantity change.
     */
    private int shopPosition;

    public OrderOkCartGoodsAdapter(int layoutResId, @Nullable List data, OrderOkCartActivity activity, int shopPosition) {
        super(layoutResId, data);
        this.activity = activity;
        this.shopPosition = shopPosition;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CartOnlineListBean.DataListBean.GoodsCartListBean item) {

        // Taps on the select icon go to the adapter's item-child click listener rather than to a
        // handler here.
        helper.setText(R.id.tv_goods, item.getName())
                .setText(R.id.tv_specs, item.getSkuName())
                .setText(R.id.tv_price, "￥" + item.getPrice())
                .addOnClickListener(R.id.iv_isSelect);

        Glide.with(mContext)
                .load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 3))
                        .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                        .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0))
                .into((ImageView) helper.getView(R.id.iv_goods));

        //商品数量
        TextView tvAmount = helper.getView(R.id.tvAmount);
        tvAmount.setText("x" + item.getCount());

        //数量选择
        final AmountView2 amount = helper.getView(R.id.amount);
        amount.setGoodsNubber(item.getCount());
        // A new listener is set on each bind, replacing the one from the row's earlier item. The
        // goods position is read when the change happens, not when the row is bound.
        amount.setOnAmountChangeListener(new AmountView2.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int goodNum) {
                // The number is sent as text, so for example 3 becomes "3".
                String count = String.valueOf(goodNum);
                activity.setCount(shopPosition, helper.getAdapterPosition(), count);
            }
        });
    }
}
