/*
 * Binds each goods entry to a row showing the name, sold count, price, the product image and the
 * store logo, both images loaded by Glide.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.GoodsListBean;

import java.util.List;

/**
 * 描述：首页商品列表adapter
 */

public class HomeGoodsAdapter extends BaseQuickAdapter<GoodsListBean.DataListBean, BaseViewHolder> {

    public HomeGoodsAdapter(int layoutResId, @Nullable List<GoodsListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsListBean.DataListBean item) {

        // The sales count comes before its suffix, e.g. 15 gives "15件已售", and a price of 9.9 gives
        // "￥9.9".
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_sale, item.getSaleCount() + "件已售")
                .setText(R.id.tv_price, "￥" + item.getPrice());
        Glide.with(mContext).load(item.getImage())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0))
                .into((ImageView) helper.getView(R.id.iv_shop));

        // getStore() must be non-null. The logo is cropped to a circle, and the head image shows
        // while it loads and when the load fails.
        Glide.with(mContext).load(item.getStore().getLogo())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.head).error(R.mipmap.head))
                .into((ImageView) helper.getView(R.id.iv_head));
    }
}
