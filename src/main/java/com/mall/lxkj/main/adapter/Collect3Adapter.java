/*
 * Binds each collected goods item to a row showing its title, comment and sales counts, store
 * name, price and image. The base adapter calls convert for each shown row.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.Collection3ListBean;

import java.util.List;

public class Collect3Adapter extends BaseQuickAdapter<Collection3ListBean.DataListBean, BaseViewHolder> {


    public Collect3Adapter(int layoutResId, @Nullable List<Collection3ListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Collection3ListBean.DataListBean item) {
        // With commentCount 8 and saleCount 30, the second line reads "评价8    月销量30". The store
        // name comes from the nested store object, so a null store throws.
        helper.setText(R.id.tv_title, item.getName()).setText(R.id.tv_evaluate, "评价" + item.getCommentCount() + "    月销量" + item.getSaleCount())
                .setText(R.id.tv_name, item.getStore().getName())
                .setText(R.id.tv_price, "￥" + item.getPrice());
        // The same placeholder image covers both loading and a failed load.
        Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_shop));
    }
}
