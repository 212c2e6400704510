package com.mall.lxkj.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and puts header rows before its items; each header is a layout and a
 * data object, bound by onBindHeaderHolder. The wrapped adapter's positions are shifted by the
 * header count, and its changes are passed on.
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;
    private final List<Integer> mHeaderLayouts = new ArrayList<>();
    private final List<Object> mHeaderDatas = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderViewCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderViewCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderViewCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Adds a header row shown with the given layout; data is handed to onBindHeaderHolder.
     */
    public void addHeaderView(int layoutId, Object data) {
        mHeaderLayouts.add(layoutId);
        mHeaderDatas.add(data);
        notifyDataSetChanged();
    }

    public int getHeaderViewCount() {
        return mHeaderLayouts.size();
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    private boolean isHeader(int position) {
        return position < getHeaderViewCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }

    // a header's view type is its layout id, which no item type of the wrapped adapter uses
    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return mHeaderLayouts.get(position);
        }
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderLayouts.contains(viewType)) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            onBindHeaderHolder((ViewHolder) holder, position, mHeaderLayouts.get(position), mHeaderDatas.get(position));
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }
}
