/*
 * Binds each collected store to a row showing its logo, name, a star rating taken from its score,
 * and a horizontal strip of images. The base adapter calls convert per shown row. The image strip
 * is a nested RecyclerView that gets a new layout manager and FoodsClassAdapter on every bind, so
 * recycled rows show the current store's images.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.Collection2ListBean;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class Collect2Adapter extends BaseQuickAdapter<Collection2ListBean.DataListBean, BaseViewHolder> {

    public Collect2Adapter(int layoutResId, @Nullable List<Collection2ListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Collection2ListBean.DataListBean item) {

        // The logo goes through GlideRoundTransform2 with argument 2, built on the application
        // context. The same placeholder image covers loading and failure.
        Glide.with(mContext).load(item.getLogo()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 2)).placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_shop));

        //店铺名称
        helper.setText(R.id.tv_name, item.getName());

        MaterialRatingBar mrb_shop = helper.getView(R.id.mrb_shop);
        // The score string is parsed as a float, so "4.5" sets 4.5 stars. A null score throws
        // NullPointerException and a non-numeric one throws NumberFormatException.
        mrb_shop.setRating(Float.valueOf(item.getScore()));

        RecyclerView rv_goods = helper.getView(R.id.rv_goods);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_goods.setLayoutManager(linearLayoutManager);
        // The store's image list is handed directly to the nested adapter as its data.
        FoodsClassAdapter foodsClassAdapter = new FoodsClassAdapter(R.layout.item_foods_class, item.getImages());
        rv_goods.setAdapter(foodsClassAdapter);
    }
}
