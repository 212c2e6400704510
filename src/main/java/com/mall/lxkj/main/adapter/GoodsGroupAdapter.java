/*
 * Binds a group-buy product row: name, units sold, the original price shown struck through, the
 * group price and the image loaded through Glide.
 */
package com.mall.lxkj.main.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.GroupsListBean;

import java.util.List;

public class GoodsGroupAdapter extends BaseQuickAdapter<GroupsListBean.DataListBean, BaseViewHolder> {

    public GoodsGroupAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupsListBean.DataListBean item) {
        // The view is recycled, so adding the flag again on every bind is harmless: OR-ing an
        // already set bit changes nothing.
        TextView textView = (TextView) helper.getView(R.id.tv_price_old);

        // Adds strike-through while keeping existing paint flags such as anti-alias.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_title, item.getName())  //商品名称
                .setText(R.id.tv_sale, "已售" + item.getSaleCount() + "件")  //销量
                .setText(R.id.tv_price_old, "原价：￥" + item.getLinePrice())  //原价
                .setText(R.id.tv_price, "拼团价：￥" + item.getPrice());  //拼团价

        Glide.with(mContext).load(item.getImage())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)
                ).into((ImageView) helper.getView(R.id.iv_shop));

    }

}
