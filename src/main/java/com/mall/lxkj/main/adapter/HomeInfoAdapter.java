/*
 * Binds each posted-information entry to a row showing the title, creation date, charge text, the
 * poster's nickname and circle-cropped avatar, and the entry's image with a GlideRoundTransform2
 * applied.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.InfoListBean;

import java.util.List;

/**
 * 描述：信息发布列表adapter
 */

public class HomeInfoAdapter extends BaseQuickAdapter<InfoListBean.DataListBean, BaseViewHolder> {

    public HomeInfoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoListBean.DataListBean item) {
        // getMember() must be non-null, since both the nickname and the avatar read from it. The
        // call icon is a child click, so taps go to the adapter's child-click listener with this
        // row's position.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreateDate())
                .setText(R.id.tv_price, item.getInfoCharge()).setText(R.id.tv_nick, item.getMember().getNickname())
                .addOnClickListener(R.id.iv_call);

        // The avatar has no placeholder; only a failed load falls back to the head image.
        Glide.with(mContext).load(item.getMember().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .error(R.mipmap.head)).into((ImageView) helper.getView(R.id.iv_head));

        Glide.with(mContext).load(item.getImage()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext
                .getApplicationContext(), 3))
                .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0).error(com.mall.lxkj.common.R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_title));
    }
}
