/*
 * Binds invited-user entries to rows, showing an avatar, the invitee's name and a
 * registration-time line.
 */
package com.mall.lxkj.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.mine.R;
import com.mall.lxkj.mine.entity.InvitationListBean;

import java.util.List;

public class InvitationAdapter extends BaseQuickAdapter<InvitationListBean.DataListBean, BaseViewHolder> {

    public InvitationAdapter(int layoutResId, @Nullable List<InvitationListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InvitationListBean.DataListBean item) {
        // The avatar is always the same bundled image and is not taken from the item. It is
        // cropped to a circle, with the head icon shown while loading or on failure.
        Glide.with(mContext)
                .load(R.mipmap.iv_msg2)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.head)
                        .error(R.mipmap.head))
                .into((ImageView) holder.getView(R.id.iv_head));
        // The prefix is a label meaning "registration time:", followed by the entry's creation
        // date.
        holder.setText(R.id.tv_date, "注册时间："+item.getCreateDate())
                .setText(R.id.tv_title, item.getName());
    }
}
