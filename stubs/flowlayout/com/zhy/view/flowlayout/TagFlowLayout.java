/**
 * Stand-in for hongyang's TagFlowLayout (com.zhy:flowlayout-lib; no registry serves it): a
 * FlowLayout of the adapter's tag views. Tapping a tag toggles its checked state (limited by the
 * layout's app:max_select; 1 makes it single choice, -1 unlimited) and calls the
 * OnTagClickListener. Checked tags are drawn with state_checked for their selectors.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private static final String NS_APP = "http://schemas.android.com/apk/res-auto";

    private TagAdapter mTagAdapter;
    private final int mSelectedMax;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectedMax = attrs == null ? -1 : attrs.getAttributeIntValue(NS_APP, "max_select", -1);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preCheckedList = adapter.getPreCheckedList();
        int margin = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView container = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            if (tagView.getLayoutParams() != null) {
                container.setLayoutParams(generateLayoutParams(tagView.getLayoutParams()));
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                container.setLayoutParams(lp);
            }
            tagView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            container.addView(tagView);
            addView(container);
            if (preCheckedList.contains(i)) {
                setChildChecked(i, container);
            }
            tagView.setClickable(false);
            final int position = i;
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(container, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(container, position, TagFlowLayout.this);
                    }
                }
            });
        }
        mSelectedView.addAll(preCheckedList);
    }

    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        mTagAdapter.onSelected(position, view.getChildAt(0));
    }

    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
        mTagAdapter.unSelected(position, view.getChildAt(0));
    }

    /**
     * In the library, doSelect also reports the new selection set to an OnSelectListener. This
     * stub has no such listener, so only the adapter's onSelected/unSelected hooks and the
     * tag-click callback learn of changes.
     */
    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                Iterator<Integer> iterator = mSelectedView.iterator();
                Integer preIndex = iterator.next();
                setChildUnChecked(preIndex, (TagView) getChildAt(preIndex));
                setChildChecked(position, child);
                mSelectedView.remove(preIndex);
                mSelectedView.add(position);
            } else {
                if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                    return;
                }
                setChildChecked(position, child);
                mSelectedView.add(position);
            }
        } else {
            setChildUnChecked(position, child);
            mSelectedView.remove(position);
        }
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }

    /** Holds one tag view and carries its checked state (state_checked) down to it. */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean isChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.isChecked != checked) {
                this.isChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
