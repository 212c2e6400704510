/*
 * Binds a goods row inside a store page: name, the item's own comment count with monthly sales,
 * price and image. Unlike GoodsAdapter, it shows no store data and registers no child clicks.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.GoodsListBean;

import java.util.List;

public class GoodsShopAdapter extends BaseQuickAdapter<GoodsListBean.DataListBean, BaseViewHolder> {

    public GoodsShopAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.DataListBean item) {

        helper.setText(R.id.tv_title, item.getName())  //商品名称
                .setText(R.id.tv_evaluate, "评价" + item.getCommentCount() + "    月销量" + item.getSaleCount())  //商品评价
                .setText(R.id.tv_price, "￥" + item.getPrice());  //价格

        Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_shop));

    }


}
