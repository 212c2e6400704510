/*
 * Renders goods rows with the name, sales count, price and a product image. The pay button is
 * exposed as a child click, which the hosting screen handles through BaseQuickAdapter's item-child
 * click listener.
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

public class OnlineGoodsAdapter extends BaseQuickAdapter<GoodsListBean.DataListBean, BaseViewHolder> {

    public OnlineGoodsAdapter(int layoutResId, @Nullable List<GoodsListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsListBean.DataListBean item) {
        // A saleCount of 12 reads 已售12件 and a price of 9.9 reads ￥9.9. tv_pay is only registered
        // here, so the action it starts depends on whoever sets the child click listener.
        holder.setText(R.id.tv_title,item.getName())
                .setText(R.id.tv_sales,"已售"+item.getSaleCount()+"件")
                .setText(R.id.tv_price,"￥"+item.getPrice())
                .addOnClickListener(R.id.tv_pay);

        // The same drawable serves as placeholder and error image, so a slow load or a failed one
        // both leave the placeholder in place of an empty view.
        Glide.with(mContext).load(item.getImage())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0))
                .into((ImageView) holder.getView(R.id.iv_shop));


    }
}
