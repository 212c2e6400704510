/*
 * Shows canteen categories as cells with an image and a name, in a layout given by the caller.
 * Images load through Glide with a placeholder.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.CanteenClassListBean;

import java.util.List;

public class ClassCanteenAdapter extends BaseQuickAdapter<CanteenClassListBean.DataListBean, BaseViewHolder> {


    public ClassCanteenAdapter( int layoutResId, @Nullable List<CanteenClassListBean.DataListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CanteenClassListBean.DataListBean item) {

        // Options are rebuilt on each bind. The same placeholder covers loading and failed loads,
        // and no rounding transform is applied here.
        RequestOptions requestOptions4 = new RequestOptions()
                .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0);
        Glide.with(mContext).load(item.getImage()).apply(requestOptions4).into((ImageView) helper.getView(R.id.iv_image));

        helper.setText(R.id.tv_name, item.getName());

    }
}
