/*
 * Binds each goods entry to a row layout chosen by the caller, showing the name, store name,
 * comment and monthly sales counts, price and a product image loaded by Glide. The go-to-shop
 * button is registered as a child click, so its taps reach the listener set on the adapter, not
 * the item click.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.HmGoodsListBean;

import java.util.List;

/**
 * 描述：商品列表adapter
 */

public class HmGoodsAdapter extends BaseQuickAdapter<HmGoodsListBean.DataListBean, BaseViewHolder> {

    public HmGoodsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HmGoodsListBean.DataListBean item) {
        // item.getStore() must be non-null here. The counts are joined into one string, e.g. 3
        // comments and 40 sales give "评价3    月销量40".
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_name, item.getStore().getName())
                .setText(R.id.tv_evaluate, "评价" + item.getCommentCount() + "    月销量" + item.getSaleCount())
                .setText(R.id.tv_price, "￥" + item.getPrice())
                .addOnClickListener(R.id.tv_goShop);

        Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_shop));

    }
}
