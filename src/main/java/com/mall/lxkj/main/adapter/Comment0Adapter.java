/*
 * Binds the rows of a screen where the user writes a review for each ordered item: the goods
 * image, name and price, a rating bar, a remarks box and a nested grid of attached photos. Edits
 * go straight back to the hosting CommentActivity. Rating changes go through setRat and text
 * changes through setContent, each keyed by the row's adapter position. Adding photos first
 * records the row with setA and then opens a multi-image picker. Each item's selectList and
 * upImgList are shared with the nested GridImageAdapter. View tags on the EditText and the photo
 * RecyclerView carry state from one bind to the next.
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
import com.mall.lxkj.main.ui.activity.CommentActivity;

import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class Comment0Adapter extends BaseQuickAdapter<CommentTBean, BaseViewHolder> {

    /**
     * Hosting activity, used as the context for the photo grid, its decoration, the picker and the
     * preview. The rating and text callbacks instead cast mContext to CommentActivity, so this
     * adapter expects to be attached to that activity.
     */
    private CommentActivity commentActivity;

    public Comment0Adapter(int layoutResId, @Nullable List<CommentTBean> data, CommentActivity commentActivity) {
        super(layoutResId, data);
        this.commentActivity = commentActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentTBean item) {
        // Rounds the goods image corners with radius 3, and shows the same placeholder while
        // loading and on error.
        Glide.with(mContext).load(item.getGoodsImage())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform2(mContext.getApplicationContext(), 3))
                        .placeholder(com.mall.lxkj.common.R.mipmap.ic_placeholder0)
                        .error(com.mall.lxkj.common.R.mipmap.ic_placeholder0))
                .into((ImageView) helper.getView(R.id.iv_goods));

        helper.setText(R.id.tv_id, "订单编号：" + item.getId())
                .setText(R.id.tv_time, item.getGoodsName())
                .setText(R.id.tv_goods, item.getGoodsName())
                .setText(R.id.tv_price, "￥" + item.getGoodsPrice());
        MaterialRatingBar materialRatingBar = helper.getView(R.id.mrb_goods);
        materialRatingBar.setRating(Float.valueOf(item.getScore()));

        // Each bind replaces the listener. The rating is cut to a whole number before it is passed
        // on, so 4.5 becomes "4". The position is read when the callback fires, not when the row
        // is bound.
        materialRatingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                ((CommentActivity) mContext).setRat(helper.getAdapterPosition(), String.valueOf((int) rating));
            }
        });
        // The watcher from the previous bind is removed before a new one is added, so a recycled
        // EditText only fires for its current row.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((CommentActivity) mContext).setContent(helper.getAdapterPosition(), s.toString());
            }
        };
        EditText etRemarks = helper.getView(R.id.et_remarks);
        TextWatcher oldWatcher = (TextWatcher) etRemarks.getTag(R.id.et_remarks);
        if (oldWatcher != null) {
            etRemarks.removeTextChangedListener(oldWatcher);
        }
        // The old watcher is already gone and the new one not yet added, so restoring the saved
        // content here does not loop back into setContent.
        etRemarks.setText(item.getContent());
        etRemarks.addTextChangedListener(textWatcher);
        // Keeps this bind's watcher on the view under the et_remarks key, so the next bind of this
        // recycled view can find and remove it.
        etRemarks.setTag(R.id.et_remarks, textWatcher);

        materialRatingBar.setRating(Float.valueOf(item.getScore()));

        RecyclerView recyclerView_image = helper.getView(R.id.rv_image);
        // A new three-column vertical layout manager is created on every bind.
        recyclerView_image.setLayoutManager(new FullyGridLayoutManager(commentActivity, 3, GridLayoutManager.VERTICAL, false));
        // The spacing decoration is added only once per RecyclerView, not on every rebind.
        if (recyclerView_image.getTag(R.id.rv_image) == null) {
            // Spacing is 6dp, converted to pixels for this screen, across a span count of 3 that
            // matches the layout manager.
            recyclerView_image.addItemDecoration(new GridSpacingItemNotBothDecoration(3, ScreenUtils.dip2px(commentActivity, 6), true, false));
            recyclerView_image.setTag(R.id.rv_image, Boolean.TRUE);
        }

        // A new photo adapter is built per bind, so its callbacks capture this row's helper and
        // item.
        GridImageAdapter imageAdapter = new GridImageAdapter(commentActivity, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Tells the activity which row is picking photos before the picker opens.
                commentActivity.setA(helper.getAdapterPosition());
                // Lets the user pick only what is left under nine. With 4 already selected, count
                // is 5. The picker is started with request code 3.
                MultiImageSelector.create(commentActivity)
                        .showCamera(true)
                        .count(9 - item.getSelectList().size())
                        .multi()
                        .start(commentActivity, 3);
            }
        });
        imageAdapter.setList(item.getSelectList());
        // Grid cap of nine, the same limit the picker count is based on.
        imageAdapter.setSelectMax(9);
        recyclerView_image.setAdapter(imageAdapter);
        imageAdapter.setOnItemDeleteClickListener(new GridImageAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int position) {
                // Removes from upImgList only when that index exists. With 2 uploaded images and
                // position 2, 2 >= 3 is false, so nothing is removed.
                if (item.getUpImgList().size() >= position + 1) {
                    item.getUpImgList().remove(position);
                }
            }
        });
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens the full-screen preview at the tapped photo, over the local media list
                // held by the photo adapter.
                PictureSelector.create(commentActivity).themeStyle(R.style.picture_default_style).openExternalPreview(position, imageAdapter.getmLocalMedia());
            }
        });
    }
}
