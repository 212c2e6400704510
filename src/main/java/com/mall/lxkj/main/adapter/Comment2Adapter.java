/*
 * Renders review entries of Comment2ListBean: a circular avatar, nickname, content, date, numeric
 * score and the merchant reply when one exists. Each entry also has an inner grid of images, three
 * per row. A tapped image launches a full-screen gallery over that entry's images, opened at the
 * tapped index. The ll_like view is wired as a child click, so the adapter's owner receives those
 * taps.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.Comment2ListBean;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * The layout id argument goes unchanged to BaseQuickAdapter.
 */
public class Comment2Adapter extends BaseQuickAdapter<Comment2ListBean.DataListBean, BaseViewHolder> {
    public Comment2Adapter(int selected_goods_type_item, @Nullable List<Comment2ListBean.DataListBean> data) {
        super(selected_goods_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment2ListBean.DataListBean item) {
        ImageView view = helper.getView(R.id.iv_head);
        // The avatar is cropped to a circle, with the head mipmap as placeholder and error image.
        Glide.with(mContext)
                .load(item.getMember().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.head)
                        .error(R.mipmap.head))
                .into(view);
        // The reply row is shown only when there is a non-empty reply, and hidden otherwise.
        boolean hasReply = item.getReplyContent() != null && !item.getReplyContent().equals("");
        // Per the rule above, the visibility is set on every bind, so a recycled row never keeps a
        // stale reply.
        helper.setGone(R.id.tv_reply, hasReply);
        // The reply label is filled whatever the visibility. The like area's clicks are routed to
        // the owner through addOnClickListener.
        helper.setText(R.id.tv_name, item.getMember().getNickname())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_date, item.getCreateDate())
                .setText(R.id.tv_reply, "商家回复：" + item.getReplyContent())
                .addOnClickListener(R.id.ll_like);

        ((MaterialRatingBar) helper.getView(R.id.mrb_goods)).setRating(Float.parseFloat(item.getScore()));

        RecyclerView rvColleage = helper.getView(R.id.rv_image);
        // A fresh three-span grid manager is installed each time the row is bound.
        rvColleage.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Shows this entry's images in item_show_image cells.
        ImageAdapter adapter = new ImageAdapter(R.layout.item_show_image,item.getImages());
        // Builds a separate list of the image addresses for the preview, fixed at the time of
        // binding.
        ArrayList<String> imgList = new ArrayList<>();
        imgList.addAll(item.getImages());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                        .saveImgDir(null);
                // The gallery opens on the image that was tapped, using its position in the grid.
                photoPreviewIntentBuilder.previewPhotos(imgList)
                        .currentPosition(position); // 当前预览图片的索引
                // The gallery is launched from mContext as a separate activity.
                mContext.startActivity(photoPreviewIntentBuilder.build());
            }
        });
        rvColleage.setAdapter(adapter);

    }
}
