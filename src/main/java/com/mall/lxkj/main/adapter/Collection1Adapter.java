/*
 * Binds collected shops to rows showing a logo and the distance text. It also registers the cancel
 * view for child clicks, so a listener set on the adapter can handle a cancel tap apart from a tap
 * on the row. The base adapter calls convert per shown row.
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
import com.mall.lxkj.main.entity.Collection1ListBean;

import java.util.List;

public class Collection1Adapter extends BaseQuickAdapter<Collection1ListBean.DataListBean, BaseViewHolder> {

    public Collection1Adapter(int layoutResId, @Nullable List<Collection1ListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Collection1ListBean.DataListBean item) {
        // The logo is transformed by GlideRoundTransform2 with argument 2 on the application
        // context. The placeholder image covers both loading and failure.
        Glide.with(mContext).load(item.getLogo())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 2))
                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0))
                .into((ImageView) helper.getView(R.id.iv_position));

        // A distance of 1.2 gives "距离 1.2km". addOnClickListener makes tv_cancel report taps to
        // the adapter's item child click listener.
        helper.setText(R.id.tv_distance,"距离 "+item.getDistance()+"km").addOnClickListener(R.id.tv_cancel);
    }
}
