/*
 * Drives a grid of picked image paths, with an add tile after the last picture while fewer than
 * selectMax are present. Item count and view type both compare a position with the path list's
 * size, so the add tile is always the last slot. Taps on the add tile go to the listener given at
 * construction. The delete badge removes a path from the list in place, tells RecyclerView, then
 * reports the index.
 */
package com.mall.lxkj.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.mall.lxkj.main.R;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;
    private List<String> list = new ArrayList<>();
    /**
     * Upper bound on pictures; once the list holds this many, the add tile is no longer counted.
     */
    private int selectMax = 9;

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener, boolean z) {
        this(context, onAddPicClickListener);
    }

    /**
     * Replaces the list by reference without notifying, so the caller must refresh the adapter;
     * later deletions change the caller's list too.
     */
    public void setList(List<String> list) {
        this.list = list;
    }


    /**
     * Builds a new LocalMedia per path with only the path set, in list order; an empty list gives
     * an empty result.
     */
    public List<LocalMedia> getmLocalMedia() {
        List<LocalMedia> localMedias = new ArrayList<>();
        for (String s : list) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(s);
            localMedias.add(localMedia);
        }
        return localMedias;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: three paths give 4 items, the fourth being the add tile; nine
        // paths give 9 items and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 判断是否显示添加按钮
     */
    private boolean isShowAddItem(int position) {

        // True only for the slot just past the last path, e.g. position 3 with three paths, or
        // position 0 when the list is empty.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.updata_img);
            // The add-tile listener is called without a null check, so construction must supply
            // one.
            holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE keeps the badge's layout space while hiding it, since the add tile has
            // nothing to delete.
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);// 显示
            holder.mIvDel.setOnClickListener(view -> {
                // Read at click time rather than bind time, so positions stay right after earlier
                // deletions.
                int index = holder.getAdapterPosition();

                // 这里有时会返回-1造成数据下标越界,具体可参考getAdapterPosition()源码，
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds the rows from the removed index on, so shifted pictures and the add
                    // tile are redrawn.
                    notifyItemRangeChanged(index, list.size());
                    if (mItemDeleteClickListener != null) {

                        // The listener gets the index the path had before removal.
                        mItemDeleteClickListener.onItemDeleteClick(index);
                    }
                }

            });
            String path = list.get(position);
            // 图片
            if (TextUtils.isEmpty(path)) {
                // An empty path leaves the image as it was and sets no item click listener for
                // this row.
                return;
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_placeholder0) //显示占位符
                    .error(R.mipmap.ic_placeholder0);
            Glide.with(holder.itemView.getContext())
                    .load(path)
                    .apply(options)
                    .into(holder.mImg);

            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    // Also read at click time; it can be NO_POSITION while the row is being
                    // removed.
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, view);
                });
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.fiv);
            mIvDel = itemView.findViewById(R.id.iv_del);
        }
    }

    protected OnItemClickListener mItemClickListener;
    protected OnItemDeleteClickListener mItemDeleteClickListener;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener mItemLongClickListener) {
        this.mItemDeleteClickListener = mItemLongClickListener;
    }

    public interface OnItemDeleteClickListener {
        void onItemDeleteClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
