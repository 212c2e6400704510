/*
 * Binds each collected post to a row showing its title, creation date, charge, poster nickname,
 * circular avatar and cover image. The base adapter calls convert for each shown row. The nickname
 * and avatar both come from the nested member object.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.Collection4ListBean;

import java.util.List;

public class Collect4Adapter extends BaseQuickAdapter<Collection4ListBean.DataListBean, BaseViewHolder> {


    public Collect4Adapter(int layoutResId, @Nullable List<Collection4ListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Collection4ListBean.DataListBean item) {
        // The price reads "￥" plus infoCharge, so 5 gives "￥5". The nickname call goes through
        // getMember(), so a post with a null member throws here.
        helper.setText(R.id.tv_title,item.getTitle()).setText(R.id.tv_time,item.getCreateDate())
                .setText(R.id.tv_price,"￥"+item.getInfoCharge()).setText(R.id.tv_nick,item.getMember().getNickname());
        // The avatar is circle-cropped and falls back to the head image on failure. It has no
        // placeholder while loading.
        Glide.with(mContext).load(item.getMember().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .error(R.mipmap.head))
                .into((ImageView) helper.getView(R.id.iv_head));
        // The cover image shows ic_placeholder only when loading fails, not while it loads.
        Glide.with(mContext).load(item.getImage()).apply(new RequestOptions().error(R.mipmap.ic_placeholder)).into((ImageView) helper.getView(R.id.iv_title));
    }
}
