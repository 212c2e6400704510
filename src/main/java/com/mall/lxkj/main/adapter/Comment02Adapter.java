/*
 * Binds each ordered goods item to an editable review row holding two star ratings, a remark field
 * and an image grid. Every user edit is reported back to the hosting Comment2Activity with the
 * row's current adapter position, through setRatS, setRat, setContent and setA, so the activity
 * gathers the review data. The activity itself starts the image picker and receives its result.
 * This adapter only records which row asked for it and limits how many images may be picked.
 */
package com.mall.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.tools.ScreenUtils;
import com.mall.lxkj.common.utils.GlideRoundTransform2;
import com.mall.lxkj.main.R;
import com.mall.lxkj.main.entity.CommentTBean;
import com.mall.lxkj.main.ui.activity.Comment2Activity;

import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class Comment02Adapter extends BaseQuickAdapter<CommentTBean, BaseViewHolder> {
    /**
     * This activity is used to build the image grid's layout manager, measure spacing, start the
     * picker and open the preview. The rating and text callbacks reach the activity by casting
     * mContext instead.
     */
    private Comment2Activity commentActivity;

    public Comment02Adapter(int layoutResId, @Nullable List<CommentTBean> data, Comment2Activity commentActivity) {
        super(layoutResId, data);
        this.commentActivity = commentActivity;

    }

    @Override
    protected void convert(BaseViewHolder helper, CommentTBean item) {
        Glide.with(mContext).load(item.getGoodsImage()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 3))
                .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0).error(com.mall.lxkj.common.R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_goods));

        // Sets the header text. An id of 1001, for example, shows "订单编号：1001", and the price is
        // prefixed with "￥".
        helper.setText(R.id.tv_id, "订单编号：" + item.getId())
                .setText(R.id.tv_time, item.getGoodsName())
                .setText(R.id.tv_goods, item.getGoodsName())
                .setText(R.id.tv_price, "￥"+item.getGoodsPrice());

        MaterialRatingBar mrb_goods = helper.getView(R.id.mrb_goods);
        // Score is a string parsed as a float. A null or non-numeric score throws while the row is
        // bound.
        mrb_goods.setRating(Float.valueOf(item.getScore()));
        // The new rating is truncated to an int before it is sent. Position is read when the
        // callback runs, so it follows the row after any reordering.
        mrb_goods.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                ((Comment2Activity) mContext).setRatS(helper.getAdapterPosition(), String.valueOf((int) rating));
            }
        });

        MaterialRatingBar mrb_shops = helper.getView(R.id.mrb_shops);
        mrb_shops.setRating(Float.valueOf(item.getScore()));
        // Reports shop-star changes through setRat, separately from the goods stars, which go
        // through setRatS.
        mrb_shops.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                ((Comment2Activity) mContext).setRat(helper.getAdapterPosition(), String.valueOf((int) rating));
            }
        });

        // Recycled rows reuse the same EditText. Without the tag-based removal below, watchers
        // would pile up and edits would be written to old positions.
        EditText et_remarks = helper.getView(R.id.et_remarks);
        // The previous watcher is removed before rebinding, and the field is filled with the remark
        // kept for this item.
        TextWatcher oldWatcher = (TextWatcher) et_remarks.getTag(R.id.et_remarks);
        if (oldWatcher != null) {
            et_remarks.removeTextChangedListener(oldWatcher);
        }
        // The stored remark is filled in before the new watcher is attached, so this programmatic
        // setText is not echoed back to the activity.
        et_remarks.setText(item.getContent());
        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((Comment2Activity) mContext).setContent(helper.getAdapterPosition(),s.toString());

            }
        };
        et_remarks.addTextChangedListener(remarkWatcher);
        // The watcher is kept in the view's tag so the next bind of this view can find and remove
        // it.
        et_remarks.setTag(R.id.et_remarks, remarkWatcher);

        mrb_goods.setRating(Float.valueOf(item.getScore()));

        RecyclerView recyclerView = helper.getView(R.id.rv_image);
        // A three-column grid is set up on every bind, while the spacing decoration below is added
        // only once per view.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(commentActivity, 3, GridLayoutManager.VERTICAL, false));
        // Adds the decoration only once per view, so recycled views keep the same spacing.
        if (recyclerView.getTag(R.id.rv_image) == null) {
            recyclerView.addItemDecoration(new GridSpacingItemNotBothDecoration(3,
                    ScreenUtils.dip2px(commentActivity, 6), true,false));
            recyclerView.setTag(R.id.rv_image, Boolean.TRUE);
        }
        // The add callback records the row position with setA before opening the picker, so the
        // activity knows which item the result with request code 3 belongs to. Up to 9 minus the
        // images already uploaded may be picked: with 3 uploaded, up to 6 more.
        GridImageAdapter adapter = new GridImageAdapter(commentActivity, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                commentActivity.setA(helper.getAdapterPosition());
                MultiImageSelector.create(commentActivity)
                        .showCamera(true) // 是否显示相机
                        .count(9-item.getUpImgList().size()) // 最大选择图片数量
                        .multi() // 多选模式
                        .start(commentActivity, 3);
            }
        });
        // The grid displays the item's selected images, with a cap of 9 entries.
        adapter.setList(item.getSelectList());
        adapter.setSelectMax(9);
        recyclerView.setAdapter(adapter);

        // Deleting a tile removes the entry at the same position from the uploaded-image list, but
        // only when that list is not empty.
        adapter.setOnItemDeleteClickListener(new GridImageAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int position) {
                if (item.getUpImgList().size()>0){
                    item.getUpImgList().remove(position);
                }
            }
        });

        // Tapping a tile opens the external preview at that index over the grid's current media
        // list, using the default picture style.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                PictureSelector.create(commentActivity).themeStyle(R.style.picture_default_style) // xml设置主题
                        .openExternalPreview(position, adapter.getmLocalMedia());
            }
        });

    }
}
