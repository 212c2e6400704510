/*
 * Binds each bargain item to a row showing its name, how many have been given away, and its image
 * loaded with Glide.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.BargainListBean;

import java.util.List;

/**
 * 砍价
 */
public class BargainAdapter extends BaseQuickAdapter<BargainListBean.DataListBean, BaseViewHolder> {

    //定义构造方法
    public BargainAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BargainListBean.DataListBean bean) {

        // The count is wrapped in fixed Chinese text, e.g. a free count of 12 becomes 已送出12件.
        holder.setText(R.id.tv_name, bean.getName())
                .setText(R.id.tv_sales, "已送出" + bean.getFreeCount() + "件");

        // Placeholder and error image are the same, so a pending, missing or failed load looks
        // identical. Glide.with(mContext) ties the request to the adapter's context.
        Glide.with(mContext)
                .load(bean.getImage())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0))
                .into((ImageView) holder.getView(R.id.iv_hotel));
    }
}
