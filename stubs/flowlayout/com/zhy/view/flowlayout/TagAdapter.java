/**
 * Stand-in for hongyang's TagAdapter (com.zhy:flowlayout-lib; no registry serves it): supplies
 * one view per item to a TagFlowLayout and holds the positions to show as selected.
 */
package com.zhy.view.flowlayout;

import android.util.Log;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    private final Set<Integer> mCheckedPosList = new HashSet<>();

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /** The positions shown as selected the next time the layout builds its tags. */
    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        for (int pos : poses) {
            mCheckedPosList.add(pos);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    /** Rebuilds the tags of the layout this adapter is set on. */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
        Log.d("TagAdapter", "onSelected " + position);
    }

    public void unSelected(int position, View view) {
        Log.d("TagAdapter", "unSelected " + position);
    }
}
