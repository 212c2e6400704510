/*
 * Binds a comment list: a circle-cropped avatar, nickname, content, time and like count. The like
 * icon switches on the per-comment isHit flag. Taps on ll_like are exposed as child clicks for the
 * owner to handle.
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
import com.mall.lxkj.main.entity.CommentListBean;

import java.util.List;

/**
 * The layout id is forwarded unchanged to the base adapter.
 */
public class CommentAdapter extends BaseQuickAdapter<CommentListBean.DataListBean, BaseViewHolder> {
    public CommentAdapter(int selected_goods_type_item, @Nullable List<CommentListBean.DataListBean> data) {
        super(selected_goods_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.DataListBean item) {

        ImageView view = helper.getView(R.id.iv_head);
        Glide.with(mContext)
                .load(item.getIcon())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.head)
                        .error(R.mipmap.head))
                .into(view);

        // ll_like is registered so the base adapter's child-click listener fires for it.
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_signature, item.getContent())
                .setText(R.id.tv_time, item.getCreateDate())
                .setText(R.id.tv_like, item.getHits())
                .addOnClickListener(R.id.ll_like);

        // Only the value "1" shows the filled icon. Any other value, including null, shows the
        // plain one, because the call is made on the literal.
        if ("1".equals(item.getIsHit())){
            helper.setImageResource(R.id.iv_like,R.mipmap.iv_like_on);
        }else {
            helper.setImageResource(R.id.iv_like,R.mipmap.iv_like);
        }
    }
}
