/*
 * Binds each home-page product type to one list row showing its image and name. The base adapter
 * calls convert for each row it shows, passing that row's holder and the entry at its position.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.HomeBean;

import java.util.List;

public class ClassHomeAdapter extends BaseQuickAdapter<HomeBean.ProductTypeListBean, BaseViewHolder> {


    public ClassHomeAdapter(int layoutResId, @Nullable List<HomeBean.ProductTypeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.ProductTypeListBean item) {
        // The image loads asynchronously into iv_image. The shared placeholder shows while it
        // loads and stays when the load fails, so a recycled row never keeps another entry's
        // picture.
        Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0).error(com.mall.lxkj.common.R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name,item.getName());
    }
}
