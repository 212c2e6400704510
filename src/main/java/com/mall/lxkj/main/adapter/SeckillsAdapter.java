/*
 * Binds each flash-sale entry of a SeckillListBean list into a RecyclerView row: convert fills the
 * name, sold count and price text, then loads the product image with Glide into the row's image
 * view.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.SeckillListBean;

import java.util.List;

/**
 * 限时抢购的适配器
 */

public class SeckillsAdapter extends BaseQuickAdapter<SeckillListBean.DataListBean, BaseViewHolder> {

    public SeckillsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillListBean.DataListBean item) {
        // Labels are built by concatenation, so a sale count of 5 shows "已抢5件" and a price of 9.9
        // shows "￥9.9".
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_sales, "已抢" + item.getSaleCount() + "件")
                .setText(R.id.tv_price, "￥" + item.getPrice());

        // The same placeholder image covers both the loading state and a failed load.
        Glide.with(mContext)
                .load(item.getImage())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_hotel));

    }

}
