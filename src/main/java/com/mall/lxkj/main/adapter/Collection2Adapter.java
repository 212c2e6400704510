/*
 * Binds collected stores to rows that show only the store logo. The base adapter calls convert for
 * each shown row. Of the item's data, only the logo URL is read here.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.Collection2ListBean;

import java.util.List;

public class Collection2Adapter extends BaseQuickAdapter<Collection2ListBean.DataListBean, BaseViewHolder> {
    public Collection2Adapter(int layoutResId, @Nullable List<Collection2ListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Collection2ListBean.DataListBean item) {
        // The logo goes through GlideRoundTransform2 with argument 2, and the same placeholder is
        // used for loading and failure.
        Glide.with(mContext).load(item.getLogo())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 2))
                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0))
                .into((ImageView) helper.getView(R.id.iv_position));

    }
}
