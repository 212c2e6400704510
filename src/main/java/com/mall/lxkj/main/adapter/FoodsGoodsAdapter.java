/*
 * Binds a takeout goods row: name, rating, monthly sales and takeout price. Each value gets a
 * label prefix or the currency sign. The row's image is loaded through Glide with a placeholder.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.FoodsGoodsListBean;

import java.util.List;

public class FoodsGoodsAdapter extends BaseQuickAdapter<FoodsGoodsListBean.DataListBean, BaseViewHolder> {

    public FoodsGoodsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodsGoodsListBean.DataListBean item) {

        // The tv_ok and iv_jia taps are registered as child clicks, so they reach
        // BaseQuickAdapter's child click listener rather than the row click.
        helper.setText(R.id.tv_name, item.getName())  //商品名称
                .setText(R.id.tv_star, "评分" + item.getGoodCommentRatio())  //评分
                .setText(R.id.tv_sales, "月销" + item.getSaleCount())  //月销
                .setText(R.id.tv_price, "￥" + item.getTakeoutPrice())  //价格
                .addOnClickListener(R.id.tv_ok).addOnClickListener(R.id.iv_jia);

        Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_goods));

    }
}
