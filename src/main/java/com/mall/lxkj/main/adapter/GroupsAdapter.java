/*
 * Binds a compact group-buy row: name, original price and group price, both with the currency
 * sign, plus the image loaded through Glide.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.GroupsListBean;

import java.util.List;

public class GroupsAdapter extends BaseQuickAdapter<GroupsListBean.DataListBean, BaseViewHolder> {

    public GroupsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupsListBean.DataListBean item) {

        // Unlike GoodsGroupAdapter, this adds no strike-through and no label text to the original
        // price.
        helper.setText(R.id.tv_title, item.getName())  //商品名称
                .setText(R.id.tv_price_old, "￥" + item.getLinePrice())  //原价
                .setText(R.id.tv_price, "￥" + item.getPrice());  //拼团价

        Glide.with(mContext).load(item.getImage())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)
                ).into((ImageView) helper.getView(R.id.iv_shop));

    }


}
