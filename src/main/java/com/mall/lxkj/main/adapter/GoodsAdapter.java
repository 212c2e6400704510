/*
 * Binds a goods row that also shows its store: the store name and the store's comment count next
 * to the item's monthly sales. It also shows the price and the goods image.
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

public class GoodsAdapter extends BaseQuickAdapter<GoodsListBean.DataListBean, BaseViewHolder> {

    public GoodsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.DataListBean item) {

        // getStore() must be non-null here, since the store's name and comment count are read
        // directly; tv_goShop is delivered as a child click.
        helper.setText(R.id.tv_title, item.getName())  //商品名称
                .setText(R.id.tv_name, item.getStore().getName())  //店铺名称
                .setText(R.id.tv_evaluate, "评价" + item.getStore().getCommentCount() + "    月销量" + item.getSaleCount())  //商品评价
                .setText(R.id.tv_price, "￥" + item.getPrice())  //价格
                .addOnClickListener(R.id.tv_goShop);

        // The placeholder comes from the common module's resources, not this module's R.
        Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0).error(com.mall.lxkj.common.R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_shop));

    }

}
