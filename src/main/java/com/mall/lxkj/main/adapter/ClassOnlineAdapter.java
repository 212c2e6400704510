/*
 * Binds each entry of an online class list to a row showing its image and name. The base adapter
 * calls convert for each shown row with that row's holder and entry.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.ClassOnlineListBean;

import java.util.List;

public class ClassOnlineAdapter extends BaseQuickAdapter<ClassOnlineListBean.DataListBean, BaseViewHolder> {


    public ClassOnlineAdapter(int layoutResId, @Nullable List<ClassOnlineListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassOnlineListBean.DataListBean item) {
        // Loads the entry's image into iv_image. The common placeholder covers both the loading
        // time and a failed load.
        Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0).error(com.mall.lxkj.common.R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name,item.getName());
    }
}
