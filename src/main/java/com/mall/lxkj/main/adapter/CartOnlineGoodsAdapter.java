/*
 * Binds the goods of one store inside the outer cart list. Each row shows the name, SKU name,
 * price behind a full-width yen sign, a select icon, a rounded thumbnail and a quantity stepper.
 * Taps on the select and delete icons are registered as child clicks, and the outer adapter's
 * listener sends them to the activity. Quantity changes call CartOnlineActivity.setCount directly,
 * passing parentPosition and the goods row.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.common.view.AmountView2;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.CartOnlineListBean;
import com.mall.lxkj.main.ui.activity.CartOnlineActivity;

import java.util.List;

public class CartOnlineGoodsAdapter extends BaseQuickAdapter<CartOnlineListBean.DataListBean.GoodsCartListBean, BaseViewHolder> {

    private CartOnlineActivity activity;
    /**
     * Index of the owning store row, fixed when this adapter is built; the outer adapter builds a
     * new one on each bind, so the value follows rebinds.
     */
    private int parentPosition;

    public CartOnlineGoodsAdapter( int layoutResId, @Nullable List<CartOnlineListBean.DataListBean.GoodsCartListBean> data, CartOnlineActivity activity, int parentPosition) {
        super(layoutResId, data);
        this.activity = activity;
        this.parentPosition = parentPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartOnlineListBean.DataListBean.GoodsCartListBean item) {

        helper.setText(R.id.tv_goods, item.getName())
                .setText(R.id.tv_spece, item.getSkuName())
                .setText(R.id.tv_price, "\uffe5" + item.getPrice())
                .addOnClickListener(R.id.iv_isSelect)
                .addOnClickListener(R.id.iv_del);
        // Both branches are needed so a recycled row never keeps the previous item's icon.
        if (item.getSeleck()){
            helper.setImageDrawable(R.id.iv_isSelect, mContext.getResources().getDrawable(R.mipmap.ok_on));
        }else {
            helper.setImageDrawable(R.id.iv_isSelect, mContext.getResources().getDrawable(R.mipmap.ok_off));
        }

        Glide.with(mContext).load(item.getImage()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 3)).placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0).error(com.mall.lxkj.common.R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_goods));

        AmountView2 amount = helper.getView(R.id.amount);
        // The stepper starts at the stored count before the change listener is attached.
        amount.setGoodsNubber(item.getCount());
        amount.setOnAmountChangeListener(new AmountView2.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // The new amount goes to the activity as a String, with the goods row read at
                // change time. For example, stepping from 2 to 3 calls setCount(parentPosition,
                // row, "3").
                String num = amount + "";
                activity.setCount(parentPosition, helper.getAdapterPosition(), num);
            }
        });

    }
}
